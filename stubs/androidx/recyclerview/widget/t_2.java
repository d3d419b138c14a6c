// Stand-in for a bundled RecyclerView internal (machine-made name); called members only.
// The name under which the code extends ItemTouchHelper.SimpleCallback: onMove, onSwiped, clearView and
// onSelectedChanged reach the machine-made names the subclass overrides.
package androidx.recyclerview.widget;

public abstract class t_2 extends ItemTouchHelper.SimpleCallback {

    public t_2(int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
    }

    /** onMove: whether the dragged item was moved to the target's place. */
    public abstract boolean throw_(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target);

    /** onSwiped. */
    public abstract void import_(RecyclerView.ViewHolder viewHolder);

    /** clearView. */
    public void throws_(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    /** onSelectedChanged. */
    public void while_(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
        return throw_(recyclerView, viewHolder, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        import_(viewHolder);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        throws_(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        while_(viewHolder, actionState);
    }
}
