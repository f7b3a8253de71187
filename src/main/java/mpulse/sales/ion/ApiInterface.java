/*
 * Wraps each backend call in a static method that starts an asynchronous Ion HTTP request, has
 * Gson turn the JSON reply into the model class named by a TypeToken, and passes that model to a
 * ResultCallBack interface. Methods that take a ProgressDialog show it through Methods.INSTANCE
 * before the request and hide it on every path of the completion handler. Methods that take a
 * FrameLayout make it visible first and set it GONE on every path. A null model leads to a toast
 * or a log line instead of the callback, and Ion reports a failed request or parse as a null
 * result. Many methods also require a status field to equal an exact literal before calling back,
 * and each handler catches and prints its own exceptions so the loading UI is still dismissed.
 */
package mpulse.sales.ion;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.List;

import mpulse.sales.activity.User.model.Attendance.AttendanceInsert;
import mpulse.sales.activity.User.model.Attendance.AttendanceListModel;
import mpulse.sales.activity.User.model.Attendance.MiscModel;
import mpulse.sales.activity.User.model.Attendance.ResultModel;
import mpulse.sales.activity.User.model.Model;
import mpulse.sales.activity.User.model.competitor.AddCompetitorModel;
import mpulse.sales.activity.User.model.competitor.CompetitorSalesModel;
import mpulse.sales.activity.User.model.competitor.MyCompetitorModel;
import mpulse.sales.activity.User.model.misc.LoginModel;
import mpulse.sales.activity.User.model.misc.Result;
import mpulse.sales.activity.User.model.sales.AddSalesModel;
import mpulse.sales.activity.User.model.sales.New.GetOwnSalesModel;
import mpulse.sales.activity.User.model.sales.SalesGetItemModel;
import mpulse.sales.activity.User.model.target.Model.ModelResponse;
import mpulse.sales.activity.User.model.target.Target.TargetResponse;
import mpulse.sales.util.Methods;
import mpulse.sales.util.Preference;

import static android.content.ContentValues.TAG;

/**
 * Holds no state. Each method returns as soon as the request is queued, and its result arrives
 * later in the FutureCallback.
 */
public class ApiInterface
{

    /**
     * Fetches a LoginModel by loading Target. Message is only the dialog text. The callback gets
     * (model, 0) only when responseMessage is exactly "SUCCESS".
     */
    public static void GET_JSON(final Context context, String Target, final ProgressDialog mProgressDialog, String Message, final ResultCallBack.LoginSuccess resultCallBack)
    {
        // A null dialog skips the show step. The hide calls below are made with the same reference
        // either way.
        if (mProgressDialog != null)
        {
            Methods.INSTANCE.showProgressDialogs(mProgressDialog, Message, false);
        }
        // The empty anonymous TypeToken subclass keeps the generic type at runtime, so Gson knows
        // which class to build from the response body.
        Ion.with(context).load(Target).as(new TypeToken<LoginModel>() {
        }).setCallback(new FutureCallback<LoginModel>()
        {
            @Override
            public void onCompleted(Exception e, LoginModel model)
            {
                try
                {
                    // This logs before the null check, so a missing model is logged as the JSON
                    // text "null" and does not throw here.
                    Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(model));
                    if (model == null)
                    {
                        Toast.makeText(context, "No Response from Server", Toast.LENGTH_SHORT).show();
                        Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                    } else
                    {
                        try
                        {
                            // The constant goes first so that a null responseMessage compares as
                            // false and falls to the "Incorrect Details" branch instead of
                            // throwing. The match is case-sensitive, so "Success" is rejected
                            // here.
                            if ("SUCCESS".equals(model.getResponseMessage()))
                            {
                                // The callback runs before the dialog is hidden. If onSuccess
                                // throws, this hide is skipped and the catch below hides the
                                // dialog instead.
                                resultCallBack.onSuccess(model, 0);
                                Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                            } else
                            {
                                Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                                Toast.makeText(context, "Incorrect Details", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ee)
                        {
                            // Any exception from the status check or the callback still dismisses
                            // the dialog, so the screen is not left blocked.
                            Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                            ee.printStackTrace();
                        }
                    }
                } catch (Exception ee)
                {
                    // This outer catch also covers failures in the logging step, which runs before
                    // the inner try.
                    Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads a SalesGetItemModel from Target and shows frameLayout as a loading overlay while the
     * request is pending. It calls back with (model, 0) only on a "SUCCESS" responseMessage.
     */
    public static void GET_DETAIL(final Context context, String Target, final FrameLayout frameLayout, String Message, final ResultCallBack.MySalesSucess resultCallBack)
    {
        // The overlay is optional. When one is given, each of the five completion paths below sets
        // it back to GONE.
        if (frameLayout != null)
        {
            frameLayout.setVisibility(View.VISIBLE);
        }
        Ion.with(context).load(Target).as(new TypeToken<SalesGetItemModel>() {
        }).setCallback(new FutureCallback<SalesGetItemModel>()
        {
            @Override
            public void onCompleted(Exception e, SalesGetItemModel model)
            {
                try
                {
                    Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(model));
                    // This line depends on the model's toString, while the line above shows the
                    // Gson field view.
                    Log.i(TAG, "onCompleted: " + model);
                    if (model == null)
                    {

                        if (frameLayout != null)
                        {
                            frameLayout.setVisibility(View.GONE);
                        }
                        Toast.makeText(context, "No Response from Server", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        try
                        {
                            // The check is exact and case-sensitive, and a null message takes the
                            // else branch.
                            if ("SUCCESS".equals(model.getResponseMessage()))
                            {
                                // The overlay is hidden only after the callback returns. If the
                                // callback throws, the inner catch hides it.
                                resultCallBack.onSuccess(model, 0);
                                if (frameLayout != null)
                                {
                                    frameLayout.setVisibility(View.GONE);
                                }
                            } else
                            {
                                if (frameLayout != null)
                                {
                                    frameLayout.setVisibility(View.GONE);
                                }
                                // A reply that parsed but carries any other status is shown to the
                                // user as "Incorrect Details", not as a network error.
                                Toast.makeText(context, "Incorrect Details", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ee)
                        {
                            if (frameLayout != null)
                            {
                                frameLayout.setVisibility(View.GONE);
                            }
                            ee.printStackTrace();
                        }
                    }
                } catch (Exception ee)
                {
                    if (frameLayout != null)
                    {
                        frameLayout.setVisibility(View.GONE);
                    }
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as GET_DETAIL, but it parses a MyCompetitorModel and reports to a
     * MyCompetitorSucess callback.
     */
    public static void GET_COMPETITOR_DETAILS(final Context context, String Target, final FrameLayout frameLayout, String Message, final ResultCallBack.MyCompetitorSucess resultCallBack)
    {
        if (frameLayout != null)
        {
            frameLayout.setVisibility(View.VISIBLE);
        }
        Ion.with(context).load(Target).as(new TypeToken<MyCompetitorModel>() {
        }).setCallback(new FutureCallback<MyCompetitorModel>()
        {
            @Override
            public void onCompleted(Exception e, MyCompetitorModel model)
            {
                try
                {
                    Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(model));
                    Log.i(TAG, "onCompleted: " + model);
                    if (model == null)
                    {

                        if (frameLayout != null)
                        {
                            frameLayout.setVisibility(View.GONE);
                        }
                        Toast.makeText(context, "No Response from Server", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        try
                        {
                            // A null responseMessage fails this test and shows "Incorrect
                            // Details".
                            if ("SUCCESS".equals(model.getResponseMessage()))
                            {
                                resultCallBack.onSuccess(model, 0);
                                if (frameLayout != null)
                                {
                                    frameLayout.setVisibility(View.GONE);
                                }
                            } else
                            {
                                if (frameLayout != null)
                                {
                                    frameLayout.setVisibility(View.GONE);
                                }
                                Toast.makeText(context, "Incorrect Details", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ee)
                        {
                            if (frameLayout != null)
                            {
                                frameLayout.setVisibility(View.GONE);
                            }
                            ee.printStackTrace();
                        }
                    }
                } catch (Exception ee)
                {
                    if (frameLayout != null)
                    {
                        frameLayout.setVisibility(View.GONE);
                    }
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads a GetOwnSalesModel with the overlay flow. Unlike the other GET methods, it has no
     * status check, so the caller must judge the contents itself.
     */
    public static void GET_OWN_SALES(final Context context, String Target, final FrameLayout frameLayout, String Message, final ResultCallBack.MySalesItemSucess resultCallBack)
    {
        // This prints the full request URL to standard output, including any query values the
        // caller appended.
        System.out.println("url = " + Target);
        if (frameLayout != null)
        {
            frameLayout.setVisibility(View.VISIBLE);
        }
        Ion.with(context).load(Target).as(new TypeToken<GetOwnSalesModel>() {
        }).setCallback(new FutureCallback<GetOwnSalesModel>()
        {
            @Override
            public void onCompleted(Exception e, GetOwnSalesModel model)
            {
                try
                {
                    Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(model));
                    Log.i(TAG, "onCompleted: " + model);
                    if (model == null)
                    {

                        if (frameLayout != null)
                        {
                            frameLayout.setVisibility(View.GONE);
                        }
                        Toast.makeText(context, "No Response from Server", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        try
                        {
                            // Any non-null reply reaches the callback, even one that reports a
                            // server-side error in its fields.
                            resultCallBack.onSuccess(model, 0);
                            if (frameLayout != null)
                            {
                                frameLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception ee)
                        {
                            if (frameLayout != null)
                            {
                                frameLayout.setVisibility(View.GONE);
                            }
                            ee.printStackTrace();
                        }
                    }
                } catch (Exception ee)
                {
                    if (frameLayout != null)
                    {
                        frameLayout.setVisibility(View.GONE);
                    }
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Same overlay flow as GET_DETAIL, for CompetitorSalesModel. The callback runs only when
     * responseMessage equals "SUCCESS".
     */
    public static void GET_COMPETITOR_SALES(final Context context, String Target, final FrameLayout frameLayout, String Message, final ResultCallBack.CompetitorSalesItemSucess resultCallBack)
    {
        System.out.println("url = " + Target);
        if (frameLayout != null)
        {
            frameLayout.setVisibility(View.VISIBLE);
        }
        Ion.with(context).load(Target).as(new TypeToken<CompetitorSalesModel>() {
        }).setCallback(new FutureCallback<CompetitorSalesModel>()
        {
            @Override
            public void onCompleted(Exception e, CompetitorSalesModel model)
            {
                try
                {
                    Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(model));
                    Log.i(TAG, "onCompleted: " + model);
                    if (model == null)
                    {
                        if (frameLayout != null)
                        {
                            frameLayout.setVisibility(View.GONE);
                        }
                        Toast.makeText(context, "No Respponse from Server", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        try
                        {
                            // For example, a reply with responseMessage "SUCCESS" calls back and
                            // then hides the overlay. One with "FAILED" or null hides the overlay
                            // and shows the toast instead.
                            if ("SUCCESS".equals(model.getResponseMessage()))
                            {
                                resultCallBack.onSuccess(model, 0);
                                if (frameLayout != null)
                                {
                                    frameLayout.setVisibility(View.GONE);
                                }
                            } else
                            {
                                if (frameLayout != null)
                                {
                                    frameLayout.setVisibility(View.GONE);
                                }
                                Toast.makeText(context, "Incorrect Details", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ee)
                        {

                            if (frameLayout != null)
                            {
                                frameLayout.setVisibility(View.GONE);
                            }
                            ee.printStackTrace();
                        }
                    }
                } catch (Exception ee)
                {
                    if (frameLayout != null)
                    {
                        frameLayout.setVisibility(View.GONE);
                    }
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the first AddSalesModel as a JSON body to Target and calls back with the Result when
     * the server reports status code "201".
     */
    public static void ADD_OWN_SALES(final Context context, String Target, List<AddSalesModel> strings, final ProgressDialog mProgressDialog, String Message, final ResultCallBack.GetResult resultCallBack)
    {
        System.out.println("url = " + Target);
        if (mProgressDialog != null)
        {
            Methods.INSTANCE.showProgressDialogs(mProgressDialog, Message, false);
        }
        // The list must hold at least one element, because get(0) runs here while the method is
        // still executing, after the dialog is already shown. Only element 0 is serialized, and
        // any further elements are not sent.
        Ion.with(context).load(Target).setJsonPojoBody(strings.get(0)).as(new TypeToken<Result>()
        {
        }).setCallback(new FutureCallback<Result>()
        {
            @Override
            public void onCompleted(Exception e, Result model)
            {
                try
                {
                    Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(model));
                    if (model == null)
                    {
                        Toast.makeText(context, "No Response from Server", Toast.LENGTH_SHORT).show();
                        Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                    } else
                    {
                        Log.i(TAG, "onCompleted: " + model.toString());
                        try
                        {
                            // The status is compared as a string. For example, "201" calls back,
                            // while "200" or a missing field shows "Incorrect Details". A null
                            // value from the getter is safe because the constant is on the left.
                            if ("201".equals(model.getX_APEX_STATUS_CODE()))
                            {
                                // The callback receives the parsed Result, and the dialog is
                                // dismissed after it returns.
                                resultCallBack.onSuccess(model, 0);
                                Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                            } else
                            {
                                Toast.makeText(context, "Incorrect Details", Toast.LENGTH_SHORT).show();
                                Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                            }
                        } catch (Exception ee)
                        {
                            Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                            ee.printStackTrace();
                        }
                    }
                } catch (Exception ee)
                {
                    Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as ADD_OWN_SALES, but it posts the first AddCompetitorModel. It uses the same GetResult
     * callback and the same "201" test.
     */
    public static void ADD_OWN_COMPETITOR(final Context context, String Target, List<AddCompetitorModel> strings, final ProgressDialog mProgressDialog, String Message, final ResultCallBack.GetResult resultCallBack)
    {
        System.out.println("url = " + Target);
        if (mProgressDialog != null)
        {
            Methods.INSTANCE.showProgressDialogs(mProgressDialog, Message, false);
        }
        // The same non-empty precondition applies. An empty list throws IndexOutOfBoundsException
        // before any request is made.
        Ion.with(context).load(Target).setJsonPojoBody(strings.get(0)).as(new TypeToken<Result>()
        {
        }).setCallback(new FutureCallback<Result>()
        {
            @Override
            public void onCompleted(Exception e, Result model)
            {
                try
                {
                    Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(model));
                    Log.i(TAG, "onCompleted: " + model);
                    if (model == null)
                    {
                        Toast.makeText(context, "No Response from Server", Toast.LENGTH_SHORT).show();
                        Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                    } else
                    {
                        try
                        {
                            // Success is judged by the status code string, not by a response
                            // message as in the GET methods.
                            if ("201".equals(model.getX_APEX_STATUS_CODE()))
                            {
                                resultCallBack.onSuccess(model, 0);
                                Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                            } else
                            {
                                Toast.makeText(context, "Incorrect Details", Toast.LENGTH_SHORT).show();
                                Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                            }
                        } catch (Exception ee)
                        {
                            Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                            ee.printStackTrace();
                        }
                    }
                } catch (Exception ee)
                {
                    Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the attendance-list query from the user and position IDs stored under the
     * "LOGIN_DETAILS" preference. It calls back when responseMessage is "SUCCESS".
     */
    public static void GET_ATTENDANCE_DETAILS(final FragmentActivity activity, String url, final ProgressDialog mProgressDialog, String Message, final ResultCallBack.MyAttendanceDetails resultCallBack)
    {

        // The caller's url must already end where a query can start, because the parameters are
        // appended directly with no separator. For example, userId "42" and positionId "7" give
        // url + "AT_US_ID=42&AT_PS_ID=7&AT_DATE=1-JAN-1900". The values are not URL-encoded, and
        // AT_DATE is always this fixed literal.
        String getItemURl = url
                + "AT_US_ID="
                + Preference.getSinglePreference(activity, "LOGIN_DETAILS", "userId")
                + "&AT_PS_ID="
                + Preference.getSinglePreference(activity, "LOGIN_DETAILS", "positionId")
                + "&AT_DATE="
                +"1-JAN-1900";

        System.out.println("url = " + getItemURl);
        if (mProgressDialog != null)
        {
            Methods.INSTANCE.showProgressDialogs(mProgressDialog, Message, false);
        }
        // The FragmentActivity serves as the Ion context here, and its lifetime bounds the
        // request.
        Ion.with(activity).load(getItemURl).as(new TypeToken<AttendanceListModel>() {
        }).setCallback(new FutureCallback<AttendanceListModel>()
        {
            @Override
            public void onCompleted(Exception e, AttendanceListModel model)
            {
                try
                {
                    // Unlike the other handlers, this one does not log the parsed model first.
                    if (model == null)
                    {
                        Toast.makeText(activity, "No Response from Server", Toast.LENGTH_SHORT).show();
                        Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                    } else
                    {
                        try
                        {
                            // A reply with any other status, or a null status, gets "Incorrect
                            // Details" and the dialog is hidden.
                            if ("SUCCESS".equals(model.getResponseMessage()))
                            {
                                resultCallBack.onSuccess(model, 0);
                                Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                            } else
                            {
                                Toast.makeText(activity, "Incorrect Details", Toast.LENGTH_SHORT).show();
                                Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                            }
                        } catch (Exception ee)
                        {
                            Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                            ee.printStackTrace();
                        }
                    }
                } catch (Exception ee)
                {
                    Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts one attendance record as form fields built from the first AttendanceInsert. It calls
     * back with the MiscModel reply.
     */
    public static void GIVE_ATTENDANCE(final FragmentActivity activity, String url, final ProgressDialog mProgressDialog, String Message, List<AttendanceInsert> data, final ResultCallBack.Attendance resultCallBack)
    {

        System.out.println("url = " + url);
        if (mProgressDialog != null)
        {
            Methods.INSTANCE.showProgressDialogs(mProgressDialog, Message, false);
        }
        // This logs the whole list as JSON before sending, although only its first element is used
        // below.
        Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(data));
        // setBodyParameter sends the fields as a URL-encoded form body. data must be non-empty,
        // and each field is read from element 0 through its getter.
        Ion.with(activity)
                .load(url)
                .setBodyParameter("AT_US_ID", data.get(0).getaTUSID()
                )
                .setBodyParameter("AT_PS_ID", data.get(0).getaTPSID()
                )
                .setBodyParameter("AT_TYPE", data.get(0).getaTTYPE()
                )
                .setBodyParameter("AT_DATE", data.get(0).getaTDATE()
                )
                .setBodyParameter("AT_LATITUDE", data.get(0).getaTLATITUDE()
                )
                .setBodyParameter("AT_LONGITUDE", data.get(0).getaTLONGITUDE()
                )
                .setBodyParameter("AT_LOCALITY", data.get(0).getaTLOCALITY()
                )
                .setBodyParameter("AT_STATUS", data.get(0).getaTSTATUS()
                )
                .as(new TypeToken<MiscModel>() {
                }).setCallback(new FutureCallback<MiscModel>()
        {
            @Override
            public void onCompleted(Exception e, MiscModel model)
            {
                try
                {
                    Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(model));
                    if (model == null)
                    {
                        Toast.makeText(activity, "No Response from Server", Toast.LENGTH_SHORT).show();
                        Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                    } else
                    {
                        try
                        {

                            // There is no status check here, so any non-null MiscModel reaches the
                            // callback, and the caller decides whether the insert succeeded.
                            resultCallBack.onSuccess(model, 0);
                            Methods.INSTANCE.HideProgressDialog(mProgressDialog);


                        } catch (Exception ee)
                        {
                            Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                            ee.printStackTrace();
                        }
                    }
                } catch (Exception ee)
                {
                    Methods.INSTANCE.HideProgressDialog(mProgressDialog);
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches a ResultModel from url with no dialog or overlay. It passes any non-null reply to
     * the callback, and its parameter order puts url before the activity.
     */
    public static void CHECK_ATTENDANCE_IN(String url, final FragmentActivity activity, final ResultCallBack.CheckAttendance resultCallBack)
    {
        System.out.println("url = " + url);

        Ion.with(activity)
                .load(url)
                .as(new TypeToken<ResultModel>() {
                }).setCallback(new FutureCallback<ResultModel>()
        {
            @Override
            public void onCompleted(Exception e, ResultModel model)
            {
                try
                {
                    Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(model));
                    if (model == null)
                    {
                        // The only sign of a failed or unparsable request is this toast. The
                        // callback is not called.
                        Toast.makeText(activity, "No Response from Server", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        try
                        {
                            // A callback exception is caught and printed here, so it does not
                            // reach Ion.
                            resultCallBack.onSuccess(model, 0);
                        } catch (Exception ee)
                        {
                            ee.printStackTrace();
                        }
                    }
                } catch (Exception ee)
                {
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Same shape as CHECK_ATTENDANCE_IN, but it parses a TargetResponse and calls back with any
     * non-null reply.
     */
    public static void GETNORMALINCENTIVE(String url, final FragmentActivity activity, final ResultCallBack.Target resultCallBack)
    {
        System.out.println("url = " + url);

        Ion.with(activity)
                .load(url)
                .as(new TypeToken<TargetResponse>() {
                }).setCallback(new FutureCallback<TargetResponse>()
        {
            @Override
            public void onCompleted(Exception e, TargetResponse model)
            {
                try
                {
                    Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(model));
                    if (model == null)
                    {
                        Toast.makeText(activity, "No Response from Server", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        try
                        {
                            resultCallBack.onSuccess(model, 0);
                        } catch (Exception ee)
                        {
                            ee.printStackTrace();
                        }
                    }
                } catch (Exception ee)
                {
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Same shape again, for ModelResponse. It takes no loading UI and does no status check.
     */
    public static void GET_MODELWISE_TARGET(String url, final FragmentActivity activity, final ResultCallBack.Model resultCallBack)
    {
        System.out.println("url = " + url);

        Ion.with(activity)
                .load(url)
                .as(new TypeToken<ModelResponse>() {
                }).setCallback(new FutureCallback<ModelResponse>()
        {
            @Override
            public void onCompleted(Exception e, ModelResponse model)
            {
                try
                {
                    Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(model));
                    if (model == null)
                    {
                        Toast.makeText(activity, "No Response from Server", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        try
                        {
                            resultCallBack.onSuccess(model, 0);
                        } catch (Exception ee)
                        {
                            ee.printStackTrace();
                        }
                    }
                } catch (Exception ee)
                {
                    ee.printStackTrace();
                }
            }
        });

    }

    /**
     * Runs silently, with no dialog, overlay or toast, and reports only to the log. It accepts a
     * Model whose responseMessage, or if that is null whose output, equals "Success".
     */
    public static void GET_DATA_BACKGROUND(Context activity, String url, final ResultCallBack.single resultCallBack)
    {

        System.out.println("url = " + url);

        Ion.with(activity).load(url)
                .as(new TypeToken<Model>()
                {
                }).setCallback(new FutureCallback<Model>()
        {
            @Override
            public void onCompleted(Exception e, Model model)
            {
                try
                {
                    Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(model));


                    // A missing reply is only logged, so a background caller gets no callback at
                    // all on failure.
                    if (model == null)
                    {
                        Log.d("GET_DATA_BACKGROUND", "No response from server");

                    } else
                    {
                        try
                        {
                            // output is consulted only when responseMessage is null. For example,
                            // responseMessage null with output "Success" calls back, but
                            // responseMessage "No Data" is logged and output is ignored. When both
                            // are null, nothing happens.
                            if (model.getResponseMessage() != null)
                            {
                                // This uses mixed-case "Success", unlike the "SUCCESS" the UI
                                // methods expect.
                                if (model.getResponseMessage().equals("Success"))
                                {
                                    resultCallBack.onSuccess(model, 0);
                                    Log.d("GET_DATA_BACKGROUND", "Success");
                                } else
                                {
                                    Log.d("GET_DATA_BACKGROUND", "Incorrect Details");

                                }
                            } else if (model.getOutput() != null)
                            {
                                if (model.getOutput().equals("Success"))
                                {
                                    resultCallBack.onSuccess(model, 0);
                                    Log.d("GET_DATA_BACKGROUND", "Success");
                                } else
                                {
                                    Log.d("GET_DATA_BACKGROUND", "Incorrect Details");

                                }
                            }
                        } catch (Exception ee)
                        {
                            ee.printStackTrace();
                        }
                    }
                } catch (Exception ee)
                {
                    ee.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads a Model silently and passes it on with a status string. Both "Success" and "No Data"
     * reach the callback, so the caller can tell an empty result from a match.
     */
    public static void GET_CHANGED_POSITION(Context activity, String targetURl, final ResultCallBack.modelPositionString resultCallBack)
    {

        System.out.println("url = " + targetURl);

        Ion.with(activity).load(targetURl)
                .as(new TypeToken<Model>()

                {

                }).setCallback(new FutureCallback<Model>()
        {
            @Override
            public void onCompleted(Exception e, Model model)
            {
                // The whole handler is skipped when activity is null, so no callback or log line
                // is produced in that case.
                if (activity != null)
                {
                    try
                    {
                        Log.d(TAG, new GsonBuilder().setPrettyPrinting().create().toJson(model));

                        if (model == null)
                        {
                            Log.d("GET_DATA_BACKGROUND", "No response from server");
                        } else
                        {
                            try
                            {
                                // A switch on a String calls hashCode on it, so a null message
                                // would throw. This check sends null to the log line instead.
                                if (model.getResponseMessage() != null)
                                {
                                    switch (model.getResponseMessage())
                                    {
                                        case "Success":
                                            // The third argument repeats the matched status so the
                                            // caller can branch without reading the model again.
                                            resultCallBack.onSuccess(model, 0,"Success");
                                            break;
                                        case "No Data":
                                            resultCallBack.onSuccess(model, 0,"No Data");
                                            break;
                                        // Any other status, including a different case such as
                                        // "SUCCESS", is logged and not passed on.
                                        default:
                                            Log.d("GET_DATA_BACKGROUND", "Incorrect Details");
                                            break;
                                    }
                                } else
                                {
                                    Log.d("GET_DATA_BACKGROUND", "Incorrect Details");
                                }
                            } catch (Exception ee)
                            {
                                ee.printStackTrace();
                            }
                        }
                    } catch (Exception ee)
                    {
                        ee.printStackTrace();
                    }

                }
            }
        });
    }

}
