/*
 * Declares an empty package-private abstract base type with no members.
 */
package com.xiaomi.clientreport.data;

abstract class EmptyReportBase {
    
}
