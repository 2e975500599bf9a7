package app.paging

/** The server's answer to a submitted evaluation, answer or homework; callers read none of its fields. */
class StudentSubmitResult
