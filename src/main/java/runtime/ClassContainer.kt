/*
 * Container identified only by its Java class: equals and hashCode use jClass alone and ignore
 * moduleName.
 */
package runtime

class ClassContainer(override val jClass: Class<*>, moduleName: String) : DeclarationContainer {
    override fun equals(other: Any?) = other is ClassContainer && jClass == other.jClass
    override fun hashCode() = jClass.hashCode()
    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
