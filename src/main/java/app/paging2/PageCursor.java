/*
 * Immutable pair of previous and next page keys, where NoPageKey.INSTANCE marks that no page
 * exists on that side. The withNext and withPrevious methods return a new cursor with one side
 * replaced.
 */
package app.paging2;

import app.pagekey.NoPageKey;

public final class PageCursor {
	public static final int $stable = 8;
	// NoPageKey.INSTANCE marks that there is no page on that side.
	private final Object previous;
	private final Object next;

	public PageCursor(Object previous, Object next) {
		super();
		this.previous = previous;
		this.next = next;
	}

	public final boolean getHasNext() {
		// Compares by identity, so only the NoPageKey.INSTANCE singleton itself counts as no next
		// page.
		return this.next != NoPageKey.INSTANCE;
	}

	public final boolean getHasPrevious() {
		return this.previous != NoPageKey.INSTANCE;
	}

	public final Object getNext() {
		return this.next;
	}

	public final Object getPrevious() {
		return this.previous;
	}

	public final PageCursor withNext(Object next) {
		return new PageCursor(this.previous, next);
	}

	public final PageCursor withPrevious(Object previous) {
		return new PageCursor(previous, this.next);
	}

	/**
	 * With no keys given, the cursor has no page on either side.
	 */
	public PageCursor() {
		this(NoPageKey.INSTANCE, NoPageKey.INSTANCE);
	}

	public PageCursor(Object previous) {
		this(previous, NoPageKey.INSTANCE);
	}
}
