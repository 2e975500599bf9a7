/*
 * Single callback that receives an int status and a long class id.
 */
package mellaren;

public interface AfterClassListener {
    void afterClass(int status, long classId);
}
