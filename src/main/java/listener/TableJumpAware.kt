package listener

/** A page that its host can hand a TableJumper. */
interface TableJumpAware {
    fun setTableJump(tableJump: TableJumper)
}
