/*
 * Empty common base type that request models such as BindAuthRequest extend.
 */
package ltd.deepblue.feip.model;

public class BaseRequest {
}
