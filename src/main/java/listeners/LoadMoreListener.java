package listeners;

/**
 * Asked for the next page of a list.
 */
public interface LoadMoreListener {

    void loadMore(int offset);
}
