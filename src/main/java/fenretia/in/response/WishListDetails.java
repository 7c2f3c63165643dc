package fenretia.in.response;

/** The same fields as MovieshelfDetails. */
public class WishListDetails extends MovieshelfDetails {
}
