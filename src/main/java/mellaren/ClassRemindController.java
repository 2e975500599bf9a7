/*
 * Reminds about a class by id, with a title, content and URL, and returns a boolean.
 */
package mellaren;

public interface ClassRemindController {
    boolean remindClass(long classId, String title, String content, String url);
}
