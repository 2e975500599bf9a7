package listener

/** Handed to a TableJumpAware page by the page that hosts it. */
interface TableJumper
