/*
 * Function type that also reports its arity as an integer.
 */
package runtime

public interface ArityFunction<out R> : Function<R> {
    public val arity: Int
}
