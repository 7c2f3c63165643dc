/*
 * Declares an empty public class with no fields or methods.
 */
package fenretia.in;

public class DataBindingTriggerClass {
}
