package mrd

/** Asks the ear-training player to close its open pop-ups. */
class ClosePopEvent
