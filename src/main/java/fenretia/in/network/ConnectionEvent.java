/*
 * Wraps one boolean flag, given at construction, read through isEnable() and changeable later
 * through setEnable().
 */
package fenretia.in.network;

/*
 *
 *
 * Network connection state event.
 *
 *
 * */

public class ConnectionEvent {
    boolean isEnable;

    public ConnectionEvent(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
