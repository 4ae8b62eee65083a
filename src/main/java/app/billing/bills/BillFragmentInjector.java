package app.billing.bills;

/**
 * Member injection entry point for the bills screen.
 */
public interface BillFragmentInjector {
  /**
   * Injects the members into the given fragment.
   */
  public void inject(BillFragment billFragment);
}
