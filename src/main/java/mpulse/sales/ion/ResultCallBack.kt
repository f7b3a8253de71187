/*
 * Groups single-method listener interfaces that each receive a result model, one interface per
 * model type. Every interface declares only onSuccess, which takes the result plus an Int
 * position; modelPositionString also takes a String. The outer class holds no state or members of
 * its own, so it serves only as a namespace, and implementers refer to the interfaces by names
 * such as ResultCallBack.Target. No failure or error callback is declared here.
 */
package mpulse.sales.ion

import mpulse.sales.activity.User.model.Attendance.AttendanceListModel
import mpulse.sales.activity.User.model.Attendance.MiscModel
import mpulse.sales.activity.User.model.Attendance.ResultModel
import mpulse.sales.activity.User.model.competitor.AddCompetitorModel
import mpulse.sales.activity.User.model.competitor.CompetitorSalesModel
import mpulse.sales.activity.User.model.competitor.MyCompetitorModel
import mpulse.sales.activity.User.model.misc.LoginModel
import mpulse.sales.activity.User.model.misc.Result
import mpulse.sales.activity.User.model.sales.AddSalesModel
import mpulse.sales.activity.User.model.sales.New.GetOwnSalesModel
import mpulse.sales.activity.User.model.sales.SalesGetItemModel
import mpulse.sales.activity.User.model.target.BuModel
import mpulse.sales.activity.User.model.target.ItemModel
import mpulse.sales.activity.User.model.target.Model.ModelResponse
import mpulse.sales.activity.User.model.target.Target.TargetResponse

/**
 * Nothing in the class needs an instance, since nested interfaces are reachable without one.
 */
class ResultCallBack {


    interface LoginSuccess {
        fun onSuccess(result: LoginModel, position: Int)
    }

    interface MySalesSucess {
        fun onSuccess(result: SalesGetItemModel, position: Int)
    }

    interface MySalesAddSucess {
        fun onSuccess(result:AddSalesModel, position: Int)
    }

    interface MyCompetitorSucess {
        fun onSuccess(result: MyCompetitorModel, position: Int)
    }

    interface MySalesItemSucess {
        fun onSuccess(result: GetOwnSalesModel, position: Int)
    }

    interface CompetitorSalesItemSucess {
        fun onSuccess(result: CompetitorSalesModel, position: Int)
    }

    interface CompetitorSalesAddSucess {
        fun onSuccess(result:AddCompetitorModel, position: Int)
    }

    interface GetResult {
        /**
         * Result here resolves to the imported model class, because an explicit import takes
         * precedence over Kotlin's default kotlin.Result.
         */
        fun onSuccess(result: Result, position: Int)
    }

    interface MyAttendanceDetails {
        fun onSuccess(result: AttendanceListModel, position: Int)
    }

    interface Attendance {
        fun onSuccess(result: MiscModel, position: Int)
    }

    interface CheckAttendance {
        fun onSuccess(result: ResultModel, position: Int)
    }

 interface Target {
        fun onSuccess(result: TargetResponse, position: Int)
    }

    interface Model {
        fun onSuccess(result: ModelResponse, position: Int)
    }
    interface Bu {
        fun onSuccess(result: BuModel, position: Int)
    }
    interface Item {
        fun onSuccess(result: ItemModel, position: Int)
    }
    
    
    interface modelPositionString {
        /**
         * The model type is fully qualified because, inside this class, the simple name Model
         * would resolve to the nested Model interface above.
         */
        fun onSuccess(result: mpulse.sales.activity.User.model.Model, position: Int,string:String)
    }
    /**
     * Same shape as modelPositionString without the String argument.
     */
    interface single {
        fun onSuccess(result:mpulse.sales.activity.User.model.Model, position: Int)
    }


}
