/*
 * Declares an empty public class with no fields or methods.
 */
package cytanix.accessories;

public class CommandHelper {
}
