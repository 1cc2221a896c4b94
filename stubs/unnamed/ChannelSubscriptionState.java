// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class ChannelSubscriptionState extends ManagerState {
    public ChannelKey key;
    public ChannelKey channelKey;
    public SlotTable watchSet;
    public Object soleWatched;
    public SlotSet table;
    public Object single;

    public void release() {
    }
}
