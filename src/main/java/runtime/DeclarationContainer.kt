package runtime

/**
 * A container of declarations, backed by the Java [Class] given as [jClass].
 */
public interface DeclarationContainer : kotlin.reflect.KClassifier {
    /**
     * ClassContainer compares and hashes by this value alone.
     */
    public val jClass: Class<*>
}
