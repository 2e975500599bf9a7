/*
 * Declares an empty abstract base class that has no members or behavior.
 */
package cn.jalsalix;

public abstract class JalsaLixBase
{
}
