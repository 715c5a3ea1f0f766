/*
 * Serializable container for a selection of invoices: a list of InvoiceVerifyInfo entries plus a
 * property code, app id and folder id shared by the whole selection.
 */
package ltd.deepblue.feip.model;

import java.io.Serializable;
import java.util.List;

public class SelectedInvoiceCollection implements Serializable {
    /**
     * Stays null until set, because nothing here creates the list.
     */
    public List<InvoiceVerifyInfo> InvoiceInfos;
    public int InvoiceProperty;            /**< 已经选中待核验或者待报销的发票属性 */
    public String WechatAppId;
    public String InvoiceFolderId;

    public List<InvoiceVerifyInfo> getInvoiceInfos() {
        return InvoiceInfos;
    }

    public void setInvoiceInfos(List<InvoiceVerifyInfo> invoiceInfos) {
        InvoiceInfos = invoiceInfos;
    }

    public int getInvoiceProperty() {
        return InvoiceProperty;
    }

    public void setInvoiceProperty(int invoiceProperty) {
        InvoiceProperty = invoiceProperty;
    }
}
