/*
 * Carries an Alipay authorization result code, token and message to EventBus subscribers.
 */
package ltd.deepblue.feip.event

class AlipayInvoiceTokenEvent {
    var code: Int  = 0
    var token: String = ""
    var message: String = ""
}
