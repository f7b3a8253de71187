/*
 * Wraps a nullable, reassignable list of AddSalesData entries set at construction.
 */
package mpulse.sales.activity.User.model.sales

class AddSalesModel {

    var key_val: List<AddSalesData>? =null


    constructor(key_val: List<AddSalesData>?) {
        this.key_val = key_val
    }
}
