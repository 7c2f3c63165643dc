package fenretia.in.webservice;

/**
 * One entry of the wallet menu: its id picks the screen WalletAdapter opens.
 */
public class Activities {
    private String id;
    private String name;

    public Activities(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
