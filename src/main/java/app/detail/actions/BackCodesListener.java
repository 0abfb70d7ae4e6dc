package app.detail.actions;

/**
 * Marks a host that stores the codes saved in BackCodesDialog.
 */
public interface BackCodesListener {
}
