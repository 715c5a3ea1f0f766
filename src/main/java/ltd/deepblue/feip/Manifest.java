/*
 * Custom permission names kept as string constants so code can refer to them by field; all three
 * share one package prefix.
 */
package ltd.deepblue.feip;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "ltd.deepblue.invoicecat.permission.C2D_MESSAGE";
    public static final String MESSAGE = "ltd.deepblue.invoicecat.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "ltd.deepblue.invoicecat.permission.MIPUSH_RECEIVE";
  }
}
