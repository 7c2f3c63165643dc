package fenretia.in.interfaces;

/**
 * Delete callback of the wish list rows. Only declared as a field type.
 */
public interface DeleteClick {
}
