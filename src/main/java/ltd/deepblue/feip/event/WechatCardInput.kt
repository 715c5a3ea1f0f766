/*
 * Holds a result code, a source type and an optional selected invoice collection.
 */
package ltd.deepblue.feip.event

import ltd.deepblue.feip.model.SelectedInvoiceCollection

class WechatCardInput {
    var resultCode: Int = 0
    var sourceType: Int = 0
    var selectedInvoiceCollection: SelectedInvoiceCollection?= null

}
