package functions

/** A value that can be invoked, returning R. */
public interface Invocable<out R>
