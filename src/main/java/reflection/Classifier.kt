package reflection

/** A classifier: a class or a type parameter. */
public interface Classifier
