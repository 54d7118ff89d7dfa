package actiondialog;

/**
 * Stand-in: the first commit has no copy of this interface. The tab fragments hear through it that
 * an action dialog closed; MasterViewPager passes on the dialog's request code.
 */
public interface ActionDialogListener {

    void onActionDialogFinished(int action);
}
