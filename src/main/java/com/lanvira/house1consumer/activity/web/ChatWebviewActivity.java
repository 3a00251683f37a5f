/*
 * Hosts an H5 page in a WebView and gives its JavaScript native features: dialing, contact
 * picking, image picking and saving, QR scanning, maps, WeChat login, pay, share and mini-program
 * launch, token refresh, app update and red-envelope adverts. initData finds the views, configures
 * the WebView with its bridge objects, creates the PhotoPicker and registers the pay/login
 * receiver; onCreate loads the URL built from the "httpurl" extra. Bridge methods run on a WebView
 * thread, so any UI work is posted to myweb or sent through the main-thread handler. Asynchronous
 * results come back by loading "javascript:<name>(...)" with a page function name stored in a
 * field such as payCallback, scanCallback, refreshTokenCallback or saveImageCallback. Each field
 * holds one name, so a second request made before the first is answered replaces it.
 */
package com.lanvira.house1consumer.activity.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.AppConfig;
import com.lanvira.house1consumer.MyApplication;
import com.lanvira.house1consumer.R;
import com.lanvira.house1consumer.activity.ScanCodeActivity;
import com.lanvira.house1consumer.activity.login.LoginActivity;
import com.lanvira.house1consumer.activity.map.MapActivity;
import com.lanvira.house1consumer.api.ApiCallback;
import com.lanvira.house1consumer.api.ApiClient;
import com.lanvira.house1consumer.baseImpl.BaseActivity;
import com.lanvira.house1consumer.config.AppConfig2;
import com.lanvira.house1consumer.dialog.CameraControlDialog;
import com.lanvira.house1consumer.dialog.HongBaoOneDialog;
import com.lanvira.house1consumer.dialog.HongBaoThreeDialog;
import com.lanvira.house1consumer.dialog.HongBaoTwoDialog;
import com.lanvira.house1consumer.dialog.UpdateProgressDialog;
import com.lanvira.house1consumer.helper.PhotoPicker;
import com.lanvira.house1consumer.helper.download.DownloadListener2;
import com.lanvira.house1consumer.helper.download.DownloadProgress;
import com.lanvira.house1consumer.helper.download.DownloadTask;
import com.lanvira.house1consumer.model.Result;
import com.lanvira.house1consumer.model.bean.BjLoginBean;
import com.lanvira.house1consumer.model.bean.HongBaoNewBean;
import com.lanvira.house1consumer.model.bean.NewLoginBackResult;
import com.lanvira.house1consumer.model.bean.NewRefreshTokenResult;
import com.lanvira.house1consumer.model.bean.NewYkhInfoBean;
import com.lanvira.house1consumer.model.bean.UpdateInfoBean;
import com.lanvira.house1consumer.model.bean.WebViewToolBarBean;
import com.lanvira.house1consumer.model.body.ImageReturnBean;
import com.lanvira.house1consumer.util.AppUtils2;
import com.lanvira.house1consumer.util.CoordinateUtils;
import com.lanvira.house1consumer.util.FileOpenUtils;
import com.lanvira.house1consumer.util.WxShareHelper;

import app.lifecycle.Detachable;
import app.util.JsonUtils;
import app.util.LogUtils2;
import app.util.StatusBarUtil;
import app.util.StorageUtils;
import app.util.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides hosting the page, this class is the DownloadListener2 that each DownloadTask started by
 * downloadFile reports to through onProgress.
 */
public class ChatWebviewActivity extends BaseActivity implements DownloadListener2 {
    //分享时的默认缩略图
    private static final String DEFAULT_THUMB_IMAGE_ICON = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAHQAAAB0CAYAAABUmhYnAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyFpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNi1jMTQyIDc5LjE2MDkyNCwgMjAxNy8wNy8xMy0wMTowNjozOSAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvIiB4bWxuczp4bXBNTT0iaHR0cDovL25zLmFkb2JlLmNvbS94YXAvMS4wL21tLyIgeG1sbnM6c3RSZWY9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9zVHlwZS9SZXNvdXJjZVJlZiMiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIChXaW5kb3dzKSIgeG1wTU06SW5zdGFuY2VJRD0ieG1wLmlpZDo0MjI4NkM0MDMwN0ExMUVCQTIwRkE3Rjk2QTZDQUZDQSIgeG1wTU06RG9jdW1lbnRJRD0ieG1wLmRpZDo0MjI4NkM0MTMwN0ExMUVCQTIwRkE3Rjk2QTZDQUZDQSI+IDx4bXBNTTpEZXJpdmVkRnJvbSBzdFJlZjppbnN0YW5jZUlEPSJ4bXAuaWlkOjQyMjg2QzNFMzA3QTExRUJBMjBGQTdGOTZBNkNBRkNBIiBzdFJlZjpkb2N1bWVudElEPSJ4bXAuZGlkOjQyMjg2QzNGMzA3QTExRUJBMjBGQTdGOTZBNkNBRkNBIi8+IDwvcmRmOkRlc2NyaXB0aW9uPiA8L3JkZjpSREY+IDwveDp4bXBtZXRhPiA8P3hwYWNrZXQgZW5kPSJyIj8+hDTj0wAAFWtJREFUeNrsXQl4U1X2P22apm26t3SnQFugRVRmkJHFYURWARdWR1TEBdARRGQZdUT5Oy6IzgLM54g4KnzKvjrIuPwFFMEBxBUpJS2FFrrQlW7Z2mTOue/l5b00LU36yjSde/guSfOSe987v/s723038Vu+fDlw6ToSQP95A2rRsJu0+DAM2whsA7FlYYvHpudq9UjqsZViy8Z2AtsBbIeTDn9l9bQjwjHACyDT8GE+thnY4jge7RYiQJrYJmB7Dtsl1PNGfFyDwJ71mKFtBJLY9wq2mdg0HIcOFSLKE0Qc1PsGfHwagS1tywf92/Kmi8Nuut8OkIPtAWwabMDbVWkaUec5hEG7GXpx6LBAfHgL7Pb7OWn+qxKB7T3Eg+KVOclHDls8ZuiFocNCcGZ8hO1+zpRO0wiLjxAbvUeAXhCYuQfbKE6OTieEyW4RozaaXDuaWQ5mZweVMJp1RUALhwxFWnOf6QNyP2J1oPvXR9a3aHLxDZSarOK68hlZJWLmnqF2Ic+M4HryqeiXMHuwGUMLBg9NQ0Rn8lDS59pMhp0rQ9FvzucVIJ8UwoywWygx9PzgIVRon8F147MyQ8RQMrnDgBfafVniRAwFk2u3syUwLr4thOFBB0MHcn34vAx0MhTsWVwfPi9Zch8az/Xh8xIv96H8thHfF72isMCla0iAo6zApQsBaud4dhnhJrdLMpTrgftQLtyHcuE+lAsHlJtc7kG7XlDEnShnKBfuQ7lwhnLplD7UPyQEQKMBsNnAVl8vve6n04FfYKDX/dqNRrA3NrofMzQUB/Bjz211dc2u0Q/Px4/Oi6SpCWwNDW1XWkwMaGJj2HNr4QWPPnt1AO1g6bl1M2gTE8GUnQ3n750pvZ7w3LMQPm6c1/2ev+c+MJ0+7XYC9T64nwFKyjYMv7nZe6Luvhu6LVzAnldv3w6lr7za5nFDR9wM8U8/xZ5fXLwE6g4cFAf2h/SP94E/TlSPJiZOqHNTp0NjZWXnN7n+ej0Dk8Scl6cYS5ee7n3HyHZTfj4EXX8dBKamgt1qhZqPP2GHAtPSJHayMd1YoNDRI6XntQe/9EgHloIC6bk2OUX6bGD3FMZebyTirmlQ/ve1nY+hflot9Fj/HupTUKhfoFY6ph86FHpt2sgUfPHJRVDz6Wfg55jdnuJZ3wB2sxli58wG/eDBYD5jkADVZTgnCgHqKtqEBAju31/oBxnccOKER2NbCgql5wSi86TsUP7Wujb1EdS3L4T+ZngHBUUqUlTXqxeebB/3g0VHs1a7/wBYikug4fsfcIYneTVO7f6D7Lx1GRnsb1NurnQdgekZTkANec2uL3SUc6dkY1k5RE6Z0upY1Tt3gc1kcgJaUgp2i4X5f2337lL/ZgS67M232KQOHzcWZ7N4rp8fUMQOocOGQvR990qWpuTV16Bq23Y1fah6iPqHh+GM/1b5WnAQBPXrB44ArOyNv7Mx4x6fB8HXXutFNGSHHGS3JiIMAmJjReAM0nUE9XYCajKcaXZ94TJzG9gjFeIXP9nyUGgFKjdvVvaB4xNLyRIEpqQ0699utUDo4Bsh/FYhPqjMzITSla8JvnvqFEh46vfM3xLIF5Y+BfVff915g6KG49/AeWxyiVvwuATo5Y/2gfnsWebjdGne+VDLhQuMMSH9r3EyERkqWQm5yTXkKj5LADjMbVvEnH+OschVLixajMFXMAY0NrefK/3LXyF0+HCMIUIgevo0qNm3D8JuuQViZglbb63FxVA4f4GgC1/KQwOTkyF6xt3CzMUUo2zd22w8CpToYtnF/3UV1B892rrPycqCpOeWieAJwZXD3JIkv7pCUjxLWUTJ+Oce6XnFBxuhYv0GMEy8/QppVjCkb90iMtwg6YfO189f2M/VWF2NtrgabJQ6ySaLTmYd6o8dgzCMiImNqW+tBf+gIMn/l7/zLmjROlBj45zKBmtpqUoM7UBE4xc+wXwK80W7P5QCiiAZGHWHjzCQWhM5q0jJdM5+gTplrttSPupgNuWMRhPYLha1PpbMDZjzzkr6Sd+2lQVUcsmfOQuMP52E8JG3QMrKFQw8t+chgumYGIl/eEZx/NxDs8FaUqoWQzsGUf0NA9HMCNtmKIgoW7dOGssxkykHM587d8VzkKc4LADCf1V79kDIL3+h8Jn+YWGgEUFsqqsDW22tdMyYc/qK41D0GTPLmSubz+axz2iwX1cwWeoknku3R+a2CGZbxHTmjCo4dFxhAS8uYcli6c9KjOKsly45AUoT96iiL+394e4rdqfB6NjVLzahyStY8ITifcnLn4fIOwSTWvLa61D94T+vfKrInvAxoyF62jS0BNcoFZ13VkrHSl7/kxATPPooY5mlsJCZ3ICoKMlvV2zcxEy7FIBhapKwdAl7XoCpminnjHQs5aUXIWTA9WAtKmKTT8XSn/p4Rt1xBwT1EdIXuuiydf9QjEOmjykKgXcUHtoU4CLTLecLWjxnuQ9jwLdybTSpoqZMhsjbJzIGust1rUXFrI/GikqoeH8jAzJh8SKR8WfYMV1vZ5rW8N33YJWZdPlErD96jPUpD9Ac7FQLgw4Jiqg6FDfvd85g5P0PhCBCJpfeXItv9FMm5m2JcFFZNputRasgMZ/MIbLL7qbwETFqJKYPk0E/cKCi/Fb75SGo2rGTMUcTEc4iUNcqk65PHxczSWa6t6IfHZpth4Rcf70QRJWXgzaluxPoUD2mXDHixDCohkGH3PUXN/shVkBQhP6yMXQ9e7LCfMWmzZ5XiJhpsrcQUSdJwQdLbcwmGRsw2p42Fdl4OzOR8kCJfHHV7t2o9AqmZAKTAcZSCuVYwbKiiel0Djse1NsJaOqfX3evaMyXM7ZsbMF/5qiGgeoMJcbF3KPc3R8x/laowjzMIWnr30WlefdlKxVbt0HRy69c0dyaDLnSdSU/9yxET5ok1XdZ3Xf/AajcuRPqjh1XlMp0Gb1dgi9okaFGMaVpqTLWVjGKTO+UPjTxySelNEUqdQ0ZjKyIZqsJAgO8/+Yclt60cL5BcjDE1IYi3ihkJYFpPpsPlbt2s0DJ1QVIkfkvBrQ6loOhTdWXWZrhFxAgmXmaJOUfbHK+t18WJC5aKARoq9ZAw48/OdO5R2aDftAgVku2FF7snD409FeDIJwSaVe/pdFA+NjRaGK3IIucSq/a+xFU7XIm/j1X/4X5X0qwC59Z5mT4rWMhZuoUBSvcAipjqFFkaMjAX0L1vz5GNu6C+m+/a9HnR02cADEYIMnZZsxVrg5RAOeYNA5W6dLTGKisZvvvo1D3zTeyFMjZV/Unn6L/vyj9nRSxxNmPisV01dIWutgkMTxnQUBVlcJXkcII0GB5QeHrf0sKCIiMZIplF4m+Sa6YyNsmKEwptAFQx/tqvviSNbcFBMo5p0+DyPHjmhUmKI2Qp1nMnfTsgb4/UAxkcoQ+ZBOUfHjUHc4qVPjNvxEMIAZo+kEDWV7uzKvTRP9pUL/0pwZHoydPkhRKjAi5BvM5GaAh/fuDLrU7pjIuZtFtQd2gOKcgMccj5jbV1rifUKhoWhcVCuqY2hQWuL0uCpoixo5hQIa41HQbKyqk9UyhctVKQJQjBkSy17rdP7PFyd79/5a7D4hyzqjq81RZPiM/FS+mKTSzi1f/DbL2CQm9taREqrBEjh8vlfxo1hoprbA3D2iMOGulcyIzJ1aJWKDTkv/smcYUJ0SneWBzKZrrevWEWAQx6jbMOcPDZYmtHWoPH4GK7TswCMqDzL17pAjXdawgeUCUc4Ydl0e4Xi1moDVSc/lSFZMbP2e2ZF7J+QdERUoRZQUGIaRIm8XKggSHqSHlX3fimNv+eqxcwVqzaNBgaJO5NYrmluWcI29hbAy9QflFL8T2SvTflZiuWKh4QCby1ze1OlZwZl8p13RUkBysJbNe8MyzignU+/0N7PnFV1dC1Yd7pWMJj8+D2Lums8lkys1V3+S2d4IUr30LSta9LTE0WuZHGn4+BSdHCAvKOjSJWXv3eF/vdJNGOAHtLfN/9ai0+RjkTFL4cSo21Bz6Csq374TaQ4eYlVD4yF69ZIDmNRsrqE9f8TzQAjQ2ghYjdke+3XAqGxpldeOw5GRnhejHk4pjOtE1mAsLoclo7Hw+1FavrEMGK/yk00cE9XGyqPbIEaj/4UepnptAxW1iDgYiFTt2OhUzeLCUShhdfKtyTGff3Wb8thkbKzDKJWtBLqBFlqf1UhTl5WORb9U6KjtiIUBhgl2KA1KswAr4BkhesgizgF8Jx5C9juBP7aJOh2wndPhJYoq5yKlAeURYtmUbXN5/QIwOkyVA6745AcVvvOnsS/SfzOfmNvdr2rhuEDN5MugHDHCZZTa4jGwk31jzZXM2ui1M9BQU3VRTA5ay8pb9p+j35EFSQ7bSFzqOMRY2GCF8+K9B16NH84KCyrrvkNWWYNGfmVz8kNwsysN1OaONLmG8Y3KYz51nFR4Ho8OGDGa+OQLzXj/ZspXNbIZL77yLjETf2Aob3Z636N/d+c+QzL6KgIjFa5jq0HMa01LUfI2VjtUePcby1KaGBulzkin+/gfVda86oOSzHKG/0cXhO4Cm1RezLMkOVgQ0BkVBwk8bwIIWyksp2IqZdCcrMui6d3cfNf50UsHwtp93pFTBMhny3OasTqCEHLT4b2+w5k7yHp2n+Dtn+t1wNUR1kyu/E0GeftDNxw4QiGnJS51rpeHoJ6UCxK3jGPscclksCmi7xUH/zz9TlBXJN5bv2MX6jn/oAUU64R8cDEkL5rX5vLVxcbKkvxck/36J4njYjYL/o1Jd/Nw5qumrfOt2TJHyO19hwa35lBcOUEmOFX3KA+Puvcd9gWLihFb7J19Yc/ALjFTRN351mP2d+tyyZmMGZ6S1OMaVJGzQINbclgnRzHrbr1tAN2/tgMKCmgGRDNCGHOcqgjyo8EYsxcXIxp1QjtGq9VKZy5hOq9Ag1nDbm/BfDaHFelNBgar696OfKJy4badqfVJeRvfhsntXxYTdUU1yrDN6B2iJ29spWZQcH48Da8TKVClL/OkOBE14mGqK0uhD2aI05ZOqbU5qbAKLCnf6OWTvtMl+qvtQa4X7DTeNtXWsdYSY3dwt11hTy9r/mvDvKepiwndwd0WGcn52NZPLEe1aJlfNH/oJHXQDhoT+HfMjQpjH0t1z8tdoqwPlhu3tl2rC8tfoGmgJzJd+ZEn1oCg4LQ0yXn8Vzr3wIvubltKojhks28ZQc/wbaMjO9rjvmInjMRUJhwRM6ovefpsVw0Oy+kLE0KFsJ1rtt9+yZSpjXp7HfYf0zoD0P62Ek3dMZimPo4CQ8efX4OSkqe3SSeKDD4A2vvWfxLn0wSaWj3YqHxoQEcGUUoIn1+PZZ6B002aWh0YMHYInW4gJvwHCB98IlBnWewGozWxBQGV/NzWy1+TSZDF7fC2UHzfW1ULV/oOsGNFAd7Fjvuvop726ibltAtMFrTxREV8xkTIyoCE3F6yY23a62zj9g0OYgrWssBAM2phYfC7csll7Yg/UHDsOAZTsI8u8Gc9ubRQ2IWk0+Ih9NNnBjom548Zqes2GSvO07/AbboBuUyazRYDEB2bB96PGgh+aWxrLL0ALuqQkKa9tqvUir8XzqTl6nLG96M11UPnpZ5LFibltIhSjBbBZLGrnoSoUPaoqIf/5FyBi2BBWLLeWlUH1ocOQ9PADED12NIRkZkLodf2hDs2ipxKYmAjRY0axwrxGHwJ6NLVgt4G+XxYExsWBzWoFPTaq4FzavsOjvqsOHGQt+bFHwVx4AaJGjsDzHcNWenRJiZD2ykvsfeW7dkPZLu/utqDFCMP8JyBz3VrQpSQzt9Nj6WLInvWQqmDKTG77KWpD3xM64FqImz4NTj88F2LvvB1SBlwPFgTWeDafmdyASGSR1ezxeObiIri47m1ImjMb2f6tcL8tgkmPpsJCukEJ6k6dgtLt3n1PQeTw4XjeU+H03EfZTVslH2xk1qTfhvfg1MxZ7dYNnSctF/58730M1JT58+D0nLnQoPLubVUZGtSjB4Reey1Uf/ElpDwuLFtpMSKlmioFSzTrSVGVn3zqVf80KWqPH2c11WYMjo9HtvbzDsybhkGv5cvYXQrpL/0Rzq9YyRjUERIYn8B0Ysw/yyY+BXItbelvH0NV8KG0ypH7zDLIWPESnHt5BQY+yi+E6jbpTqZ4b8fSYNTZZLKgJWjuxyh1CYiO8qrvJvT7OY8tgPSX/wiGRUvZAj31I6UD9vazk/qIGjUS0p5fBoalTyOQ30Hm2jegz5rVkPP4QuedGJ2JoXJJf/EFdsuFXGhmlm7e4nWf2m7d0AL0F2d4PsSOGwvlH38iBCoYlVpKL3nVLwvWxFUZI+2SYzvl1JVIjCuSH5kD2XN/B/U/n2KvncbnBGrshPFQtnuP2oCqWyoqXL0Gw3FlPhiDJrc9Y8VNmQTWykoWVFR9/rmQy/r7g7WiAmInTkBTrIf4u6ZB6ZatXvJIeNRnZQoWAfvTBOmEAIxiBJOZTSSvTG1iApTt3I0R9UDWHFJ96CtM98LRXWRC/alsFU2uimBSX3G/vQsaL19WFh1SU6Ec/ac3Y1FqQmubBatWQ/LDD6F5fAnzOsH0Uhp0/rXXofbHnyB1wXyv+pfnnCnzHnO6kbyz0t/mCxcg34PvA3RI0T/eUeyVdY1+waXS015hC9yjN25VDVNa3LZbrFLFRRoIUw76uji1w3QuTvlsxnQ/1RnaZDS1Ohu5dKzw9dAuJvxHBLoioBxObnK5cIZy4T6UC2co96FcOKBcOrvJ5Ta3iwVF3IvyoIgL96FcrqIPpV+J0XN1+LTUy30obbBM4zrxaSmVm9xsrg+fl2y5yaVfc5vAdeLTckLO0ANcHz4vB2Rpi/0wPtB9kHFcLz4phN1hiaGj8g10w89GrheflY0ihs4brdGPrsGH+dg0XD8+JXR75ZpmhYXR5wy0c2YD14/PyQYROyWgojyN7TLXkc/IZREzcAsoIl2KAdICO/B/PvJvAWHWIqAkY87lrsd3rvepb4v432zrGVYu4nb3Gb6fvj+UvjR9FLdqnVL+HwSMmonb1Zax53NpA8qd4ge5dD4w7xQxahugIqj1aKMnYFvPfVWn+UdYTCBsWsKt1Q2/487n0SyY9XFqOpWVVmGL4AT5r0WzC8YV5K2/0hvbtMAtdkQ7X98VE1kuV69oQDrv2xYwr8hQF1ApPH7wX6npL4oVJfqRUF777Rih2iyVYtfcWpDn0VelePwdC+IACxHYpfg4DNsIbLTPPAtbPPA7HzwV8odEFlrPpCUwcm+HUc9ebahlO7i5dB35jwADADmgUJXliXLmAAAAAElFTkSuQmCC";

    @BindView(R.id.btn_back)
    ImageButton back;
    @BindView(R.id.btn_refresh)
    ImageButton refresh;
    @BindView(R.id.btn_go)
    ImageButton forward;
    /**
     * A ProgressBar despite its name; onProgressChanged sets it to the page load percentage
     * (0–100), onPageStarted shows it and onPageFinished hides it.
     */
    @BindView(R.id.loadingTv)
    ProgressBar loadingTv;
    /**
     * Shown in onPageStarted and hidden in onPageFinished; unlike loadingTv it gets no progress
     * value.
     */
    @BindView(R.id.loadingbar)
    ProgressBar title_bar;
    /**
     * The native header; jsCtrlNavigationBarHidden hides it for id "1" and shows it for any other
     * id.
     */
    @BindView(R.id.title_layout)
    RelativeLayout title_layout;
    @BindView(R.id.title)
    TextView titleTv;
    /**
     * Shows the icon of toolbar item 0 when the page sets icon buttons; a click runs that item's
     * option as a page function.
     */
    @BindView(R.id.share_iv)
    ImageView shareIv;
    /**
     * Shows the icon of toolbar item 1; a click runs that item's option as a page function.
     */
    @BindView(R.id.follow_iv)
    ImageView followIv;
    /**
     * Made visible in onPageFinished only when the activity was started with invite set to true; a
     * click opens the invite page or the login screen.
     */
    @BindView(R.id.web_invite_tv)
    TextView webInviteTv;
    /**
     * Text of the title-style toolbar button; set to a fixed label whenever toolbar item 0 has a
     * title.
     */
    @BindView(R.id.share_red_title)
    TextView share_red_title;
    /**
     * Container for the title-style toolbar button; a click runs toolbar item 0's option, the same
     * as shareIv.
     */
    @BindView(R.id.share_red_title_background)
    LinearLayout share_red_title_background;
    /**
     * ButterKnife binds this field, and initViews assigns it again through findViewById; later
     * code assumes both refer to the same view.
     */
    @BindView(R.id.mychatweb)
    WebView myweb;
    @BindView(R.id.web_title_back)
    LinearLayout finish;
    /**
     * Advert dialog for advertType 3; kept in a field so a failed envelope claim of type 2 can
     * dismiss it.
     */
    HongBaoTwoDialog imageAdvertDialog;
    /**
     * Advert dialog for advertType 2; kept in a field so a failed envelope claim of type 1 can
     * dismiss it.
     */
    HongBaoOneDialog popupAdvertDialog;
    /**
     * Created lazily by handler message 100 on the first progress value, then updated and
     * dismissed by the same message at 100%.
     */
    UpdateProgressDialog downloadDialog = null;      //软件更新弹窗
    /**
     * Page function name taken from funcResult in jsCtrlCaptureLibarayPic.
     */
    private String pickImageCallback;       //图片选择回调
    /**
     * Raw JSON from jsCtrlSaveLibarayMedia, kept until the storage permission request in handler
     * message 400 completes, because the grant callback runs later.
     */
    private String mediaSaveParams;
    /**
     * Set to 1 only when the READ_PHONE_STATE request in handler message 200 is fully granted.
     */
    private int phoneStatePermission;
    /**
     * Start URL computed in onCreate and again in initData; handler message 0 reloads this value
     * rather than the WebView's current page.
     */
    private String url;
    /**
     * From the "bjh5" extra; true means httpurl is a complete URL and is loaded unchanged, false
     * means it is appended to the H5 base.
     */
    private boolean isBjH5Mode;
    /**
     * From the "invite" extra; read only by onPageFinished to show the invite button.
     */
    private boolean isInvitePage;
    /**
     * Taken from params.prepayid in jsCtrlPayMoney, echoed back to the page when a pay broadcast
     * reports step "1", and cleared by any other step.
     */
    private String prepayId;//微信支付回调,检查ID
    /**
     * Shared by jsCtrlPayMoney and jsCtrlWXLogin, whichever ran last; MyBroadcastReceiver calls it
     * for both pay and login results.
     */
    private String payCallback;
    /**
     * Built once by showProgressDialog and reused for every later download; its cancel listener is
     * replaced on each downloadFile call.
     */
    private ProgressDialog downloadProgressDialog = null;   //文件下载弹窗
    /**
     * Page function name from jsCtrlScanPic; the scan result is delivered under request code 10004
     * in onActivityResult.
     */
    private String scanCallback;
    /**
     * Timestamp-plus-suffix name of the current download; onProgress joins it with downloadDir to
     * open the finished file.
     */
    private String downloadFileName;
    /**
     * Directory under the external storage root where downloadFile saves files; created on demand.
     */
    private final String downloadDir = Environment
            .getExternalStorageDirectory().toString()
            + "/YKH/download";
    /**
     * The WebView's parent; onDestroy removes the WebView from it before destroying it.
     */
    @BindView(R.id.webviewRelativeLayout)
    LinearLayout parent;
    /**
     * Title text view found in initViews; set to a fixed app title and not changed later.
     */
    private TextView titleText;
    /**
     * Created in initData; its state is saved and restored with the activity, and its results
     * arrive through REQUEST_CAMERA and REQUEST_ALBUM.
     */
    private PhotoPicker imagePicker;
    /**
     * Camera-or-gallery dialog shown by onShowFileChooser to answer the page's file input.
     */
    private CameraControlDialog photoPickerDialog;
    /**
     * cameraImageUri is the FileProvider URI given to the camera on API 24 and above;
     * onActivityResult returns it to the page for request code 1.
     */
    private Uri cameraImageUri, cameraOutputUri;
    /**
     * Set when the chooser dialog launches another activity, so the dismiss listener that runs
     * afterwards does not answer the page's callback with an empty result.
     */
    private boolean awaitingActivityResult = false;
    /**
     * Pending file-chooser callback from onShowFileChooser; answered exactly once, either in
     * onActivityResult or by the dismiss listener, then cleared.
     */
    public ValueCallback<Uri[]> filePathCallbackArray;
    /**
     * Single-URI chooser callback; only the dismiss listener reads it, passing null when the array
     * callback is absent.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Rebuilt on every PhotoPicker result, so the page receives one image per call.
     */
    private List<ImageReturnBean> imageList;
    /**
     * Replaced by jsCtrlNavigationRigBtns; index 0 drives shareIv and the title button, index 1
     * drives followIv.
     */
    private List<WebViewToolBarBean> toolBarItems;
    /**
     * Page function name from jsCtrlRefreshToken; called with no arguments after a successful
     * refresh.
     */
    private String refreshTokenCallback;
    /**
     * Page function name read from mediaSaveParams once storage permission is granted;
     * saveBitmapToGallery calls it with the saved file path.
     */
    private String saveImageCallback = null;
    /**
     * Obtained in initData; jsCtrlSMSShare builds share objects through it.
     */
    private WxShareHelper shareHelper;
    /**
     * Set only from the permission request in onPageFinished on tariff-detail pages;
     * jsCtrlSelectContact opens the contact picker only when it is true.
     */
    private boolean hasContactsPermission = false;
    /**
     * Created and registered once in initData for the pay and login actions.
     */
    private MyBroadcastReceiver broadcastReceiver;
    /**
     * When set, onDestroy removes the location listener from it and clears it.
     */
    private LocationManager locationManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat_webview;
    }

    /**
     * No presenter is attached to this screen.
     */
    @Override
    public Detachable createPresenter() {
        return null;
    }

    /**
     * 刷新当前页
     */
    private void reloadWebView() {
        // Guarded because the refresh button can be pressed whether or not the WebView is present.
        if (myweb != null) {
            myweb.reload();
        }
    }

    /**
     * 使用刷新令牌刷新token
     */
    private void refreshToken() {
        // Runs only while logged in. It sends the stored refresh token with the client credentials
        // and the phone number. On code 200 it saves the new access and refresh tokens and then
        // calls the page's refreshTokenCallback. A non-200 code or a network error produces no
        // page callback.
        if (Account.isLogin()) {
            NewRefreshTokenResult result = new NewRefreshTokenResult(Account.clientId,
                    Account.clientSecret,
                    Account.ykhRefreshToken,
                    "client_app",
                    "phone",
                    Account.phone);
            // Registered with addDisposable so the request is tracked together with the activity's
            // other subscriptions.
            addDisposable(ApiClient.refreshToken(result).subscribe(new Consumer<Result<NewLoginBackResult>>() {
                @Override
                public void accept(Result<NewLoginBackResult> loginBackResult) throws Exception {
                    if (loginBackResult.getCode() == 200) {
                        Account.saveYkhToken(context,
                                loginBackResult.getData().getAccess_token(),
                                loginBackResult.getData().getRefresh_token());
                        // Posted so loadUrl runs on the WebView's own thread whatever thread
                        // delivers the response.
                        myweb.post(new Runnable() {
                            @Override
                            public void run() {
                                myweb.loadUrl("javascript:" + refreshTokenCallback + "()");
                            }
                        });
                    }
                }
            }, new Consumer<Throwable>() {
                // Errors are swallowed; the page gets no reply and must handle the missing
                // callback itself.
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {

                }
            }));
        }
    }

    /**
     * 供页面调用，重新加载当前地址
     */
    public class NativeBridge {
        /**
         * Exposed to the page as "myObj"; the argument is ignored and message 0 reloads the start
         * URL on the main thread, because bridge calls arrive off the UI thread.
         */
        @JavascriptInterface
        public void fun1FromAndroid(String s) {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 下载更新弹窗
     */
    private void showDownloadDialog() {
        // Called from handler message 100 when the first progress value arrives; the dialog stays
        // open until progress reaches 100 or the download fails.
        downloadDialog = new UpdateProgressDialog(ChatWebviewActivity.this);
        // The first BACK press on the dialog is consumed with a toast, so the user cannot close it
        // mid-download; key repeats return false and get default handling.
        downloadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog,
                                 int keyCode,
                                 KeyEvent event) {
                boolean istrue = false;
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    Toast.makeText(ChatWebviewActivity.this, "正在下载请稍后", Toast.LENGTH_SHORT).show();
                    istrue = true;
                }
                return istrue;
            }
        });
        downloadDialog.show();
    }

    /**
     * Javascript调用监听
     */
    public class JsBridge {
        //拨打电话
        @JavascriptInterface
        public void callPhone(String phone) {
            // ACTION_DIAL only opens the dialer with the number filled in, so the user still
            // confirms the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }

        //直接拨打固定号码
        @JavascriptInterface
        public void jsCallPhone(String phone) {
            // Posted to the WebView's thread, then starts an immediate-call intent in a new task;
            // the phone argument does not affect the intent built here.
            myweb.post(new Runnable() {
                @Override
                @SuppressLint("MissingPermission")
                public void run() {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:10000000000"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }

        //返回手机通讯录
        @JavascriptInterface
        public void jsCtrlSelectContact() {
            // The flag comes from the permission request on tariff-detail pages; the picked
            // contact returns under request code 10008 and is sent to jsCtrlSelectContactRes.
            if (hasContactsPermission) {
                Intent PICK = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(PICK, 10008);
            } else {
                Toast.makeText(ChatWebviewActivity.this, "请允许获取手机通讯录的权限", Toast.LENGTH_LONG).show();

            }
        }

        //用户行为埋点
        @JavascriptInterface
        public void jsCtrlUserAction(String params) throws JSONException {
            // Malformed JSON throws before anything is reported. Page keys are renamed: "name"
            // becomes actionName and "actionTag" picks the report category. The user phone and
            // project id come from Account.
            JSONObject jsonObject = new JSONObject(params);
            Map<String, String> actionParam = new HashMap<>();
            actionParam.put("action", jsonObject.optString("action"));
            actionParam.put("actionName", jsonObject.optString("name"));
            actionParam.put("actionId", jsonObject.optString("actionId"));
            actionParam.put("actionUser", Account.phone);
            actionParam.put("projectId", Account.projectId);
            //详细参数
            List<String> paramsLists = CoordinateUtils.splitToList(jsonObject.optString("datas"));
            if (paramsLists != null && paramsLists.size() > 0) {
                for (String s : paramsLists) {
                    // Entries without "=" are skipped. startTime and endTime are put after this
                    // loop, so they always win over detail entries with the same key.
                    if (s.contains("=")) {
                        String[] sp = s.split("=");
                        actionParam.put(sp[0], sp[1]);
                    }
                }
            }
            //操作起始时间
            actionParam.put("startTime", jsonObject.optString("begin"));
            //操作结束时间
            actionParam.put("endTime", jsonObject.optString("end"));
            //用户行为类型
            reportAction(jsonObject.optString("actionTag"), actionParam);
        }

        //向原生传递城市、小区和用户更新信息
        @JavascriptInterface
        public void jsCtrlTransferData(String params) throws JSONException {
            // Parse errors are only logged, and keys read before the error still count. Each
            // non-empty value is sent as its own "com.lanvira.web" broadcast, with the kind in
            // "type", in the order village, updateUser, city.
            String updateUser = null;
            String city = null;
            String village = null;
            try {
                JSONObject jsonObject = new JSONObject(params);
                if (jsonObject.has("city")) {
                    city = jsonObject.getString("city");
                }
                if (jsonObject.has("village")) {
                    village = jsonObject.getString("village");
                }
                if (jsonObject.has("updateUser")) {
                    updateUser = jsonObject.getString("updateUser");
                }
            } catch (JSONException e) {
                LogUtils2.logDebug("");
            }
            if (!TextUtils.isEmpty(village)) {
                Intent intent = new Intent("com.lanvira.web");
                intent.putExtra("type", "village");
                intent.putExtra("village", village);
                sendBroadcast(intent);
            }
            if (!TextUtils.isEmpty(updateUser)) {
                Intent intent = new Intent("com.lanvira.web");
                intent.putExtra("type", "updateUser");
                intent.putExtra("updateUser", updateUser);
                sendBroadcast(intent);
            }
            if (!TextUtils.isEmpty(city)) {
                Intent intent = new Intent("com.lanvira.web");
                intent.putExtra("type", "city");
                intent.putExtra("city", city);
                sendBroadcast(intent);
            }
        }

        //保存图片到手机相册
        @JavascriptInterface
        public void jsCtrlSaveLibarayMedia(String params) throws JSONException {
            // Message 400 asks for storage permission first. The grant callback reads this stored
            // field rather than the message object, so a second call before the grant replaces the
            // parameters.
            mediaSaveParams = params;
            Message message = new Message();
            message.what = 400;
            message.obj = params;
            handler.sendMessage(message);
        }

        //获取当前定位信息
        @JavascriptInterface
        public String jsCtrlLocationGPS() throws JSONException {
            // Answers synchronously from the static values in AppConfig2, whatever they were last
            // set to elsewhere. GsonUtils omits null fields, so an unknown city simply leaves its
            // keys out of the returned JSON.
            Map<String, Object> data = new HashMap<>();
            data.put("longitude", AppConfig2.longitude);
            data.put("latitude", AppConfig2.latitude);
            data.put("locality", AppConfig2.cityName);
            data.put("name", AppConfig2.areaName);
            data.put("cityId", AppConfig2.cityCode);
            LogUtils.d("params---------------->" + GsonUtils.toJson(data));
            return GsonUtils.toJson(data);
        }

        //图片扫码
        @JavascriptInterface
        public void jsCtrlScanPic(String params) throws JSONException {
            // getString throws when funcResult is missing, so the scanner starts only after a
            // callback name has been stored.
            JSONObject jsonObject = new JSONObject(params);
            scanCallback = jsonObject.getString("funcResult");
            ((Activity) context).startActivityForResult(new Intent(context, ScanCodeActivity.class), 10004);
        }

        //礼包弹窗
        @JavascriptInterface
        public void jsCtrlCheckRedPackage() {
            // Shows an advert only for a logged-in user with a room; otherwise the call does
            // nothing.
            checkRedEnvelope();
        }

        //小程序跳转
        @JavascriptInterface
        public void jsCtrlJumpMiniPrograms(String params) {
            // A new API instance is created per call. Params must be a JSON object whose
            // "miniProgramsID" holds the mini program's original id. Type 0 is the SDK's release
            // build.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            Map<String, String> map = new Gson().fromJson(params, new HashMap<String, String>().getClass());
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = map.get("miniProgramsID"); // 填小程序原始id
            req.miniprogramType = 0;
            wxapi.sendReq(req);
        }

        //选择图片
        @JavascriptInterface
        public void jsCtrlCaptureLibarayPic(String params) throws JSONException {
            // Every getString below throws when its key is absent. The page must therefore send
            // all six keys, even though only funcResult is kept and the others overwrite one
            // local.
            JSONObject jsonObject = new JSONObject(params);
            pickImageCallback = jsonObject.getString("funcResult");
            String data = jsonObject.getString("sourceType");
            data = jsonObject.getString("maxSize");
            data = jsonObject.getString("maxCount");
            data = jsonObject.getString("retureData");
            data = jsonObject.getString("spare");
            // The picker dialog is UI, so it is posted to the WebView's thread; the chosen image
            // comes back through the PhotoPicker callback set in initData.
            myweb.post(new Runnable() {
                @Override
                public void run() {
                    imagePicker.showDialog();
                }
            });
        }

        //隐藏导航栏
        @JavascriptInterface
        public void jsCtrlNavigationBarHidden(String id) throws JSONException {

            // Only the exact string "1" hides the header; any other value, such as "0" or "",
            // shows it.
            if (id.equals("1")) {
                myweb.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils2.logInfo("隐藏原生头部");
                        title_layout.setVisibility(View.GONE);
                    }
                });

            } else {
                myweb.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils2.logInfo("显示原生头部");
                        title_layout.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
        //导航栏布局
        @JavascriptInterface
        public void jsCtrlNavigationRigBtns(String params) throws JSONException {

            // A null argument leaves the existing toolbar items in place; otherwise the list is
            // replaced before parsing, so a later parse error leaves it partly filled.
            if(params == null){
                return;
            }
            toolBarItems = new ArrayList<WebViewToolBarBean>();
            JSONObject jsonObject = new JSONObject(params);

            // The object must contain a "btns" array, or JSONException reaches the page.
            JSONArray array = jsonObject.getJSONArray("btns");
            LogUtils2.logInfo("btns =======" + jsonObject.toString());
            LogUtils2.logInfo("ss =======" + array.toString());
            for (int i = 0; i < array.length(); i++) {
                JSONObject itr = array.getJSONObject(i);
                // The fastjson parse only tests whether title is non-empty. With a title the item
                // is a text button (title, option); without one it is an icon button whose "icon"
                // is Base64 image data.
                Map map = (Map) JSON.parse(String.valueOf(itr));
                if (!TextUtils.isEmpty((CharSequence) map.get("title"))) {
                    WebViewToolBarBean toolBar = new WebViewToolBarBean(itr.getString("title"), itr.getString("option"), null);
                    toolBarItems.add(toolBar);
                } else {
                    WebViewToolBarBean toolBar = new WebViewToolBarBean(itr.getString("icon"), itr.getString("option"));
                    toolBarItems.add(toolBar);
                }

            }

            LogUtils2.logInfo("mDatas.size =======" + toolBarItems.size());
            myweb.post(new Runnable() {
                @Override
                public void run() {
                    // Only item 0 chooses the mode. With a title, the red text button replaces
                    // both icons. Otherwise both icons are shown, with item 0 in shareIv and item
                    // 1 in followIv.
                    if (toolBarItems.isEmpty()) {
                        return;
                    }
                    if(!TextUtils.isEmpty(toolBarItems.get(0).getTitle())) {
                        share_red_title_background.setVisibility(View.VISIBLE);
                        followIv.setVisibility(View.GONE);
                        shareIv.setVisibility(View.GONE);
                        share_red_title.setText("   分享领红包   ");
                    }else{
                        try {

                            followIv.setVisibility(View.VISIBLE);
                            shareIv.setVisibility(View.VISIBLE);
                            share_red_title_background.setVisibility(View.GONE);
                            //初始化View
                            shareIv.setImageBitmap(decodeBase64ToBitmap(toolBarItems.get(0).getIcon()));
                            // With a single icon item, get(1) throws and the catch leaves followIv
                            // visible without a new image, after shareIv has been set. Icon data
                            // that does not decode gives a null bitmap, which clears the image.
                            followIv.setImageBitmap(decodeBase64ToBitmap(toolBarItems.get(1).getIcon()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });

        }

        @JavascriptInterface
        public String getUserInfo() {
            return "sss";
        }

        //选择城市
        @JavascriptInterface
        public void pickCity(String param) {
            // Posts the nested "city" object as a JSON string on the RxBus "pickCity" tag, then
            // closes the page through onBackPressed on the UI thread. Without a city key it still
            // closes; with malformed JSON it does neither.
            try {
                JSONObject js = new JSONObject(param);
                if (js.has("city")) {
                    JSONObject city = js.getJSONObject("city");
                    RxBus.getDefault().post(city.toString(), "pickCity");
                }
                runOnUiThread(ChatWebviewActivity.this::onBackPressed);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils2.logDebug("city------------------>" + param);
        }

        @JavascriptInterface
        //返回按钮
        public void jsCtrlBack() {
            // Goes back in WebView history when possible and only finishes the activity at the
            // first page.
            myweb.post(new Runnable() {
                @Override
                public void run() {
                    if (myweb != null && myweb.canGoBack()) {
                        myweb.goBack();
                    } else {
                        finish();
                    }
                }
            });

        }

        @JavascriptInterface
        //刷新token
        public void jsCtrlRefreshToken(String params) throws JSONException {
            // The callback name is stored before refreshToken starts, because the response handler
            // reads the field.
            JSONObject jsonObject = new JSONObject(params);
            refreshTokenCallback = jsonObject.getString("funcResult");
            refreshToken();
        }

        @JavascriptInterface
        //打开地图
        public void jsCtrlOpenMap(String param) {
            // lat, lon and title are all required. Without fine or coarse location permission,
            // message 300 only requests it; the map is not opened after a grant, so the page has
            // to call again.
            String lat, lon, title;
            try {
                JSONObject jsonObject = new JSONObject(param);
                lat = jsonObject.getString("lat");
                lon = jsonObject.getString("lon");
                title = jsonObject.getString("title");
                if (ContextCompat.checkSelfPermission(ChatWebviewActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ChatWebviewActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    handler.sendEmptyMessage(300);
                } else {
                    MapActivity.start(ChatWebviewActivity.this, lat, lon, title);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        //调用微信支付
        public void jsCtrlPayMoney(String param) throws JSONException {
            // params is a JSON string nested inside the outer object. Its prepayid is kept for the
            // result broadcast, and the whole params string is passed to payWithWeChat. The
            // outcome returns through the "com.lanvira.pay" broadcast to MyBroadcastReceiver.
            JSONObject jsonObject = new JSONObject(param);
            payCallback = jsonObject.getString("funcResult");
            String payWay = jsonObject.getString("channel");
            String params = jsonObject.getString("params");
            JSONObject js = new JSONObject(params);
            prepayId = js.getString("prepayid");
            WxShareHelper.payWithWeChat(params, ChatWebviewActivity.this);

        }

        @JavascriptInterface
        //版本更新
        public void jsCtrlCheckVersion() {
            checkUpdate();
        }

        @JavascriptInterface
        //获取用户登录信息
        public String jsCtrlUserInfo() throws JSONException {
            // Each stored JSON string is read into its bean and written out again, so only fields
            // the beans declare survive. Both values are embedded as JSON strings, not objects.
            // Gson returns null for a null input and writes null as "null", so a missing profile
            // arrives as {"baiji":"null",...}.
            Gson gson = new Gson();
            BjLoginBean data = gson.fromJson(Account.bjInfo, new TypeToken<BjLoginBean>() {
            }.getType());
            String bjInfo = gson.toJson(data);
            NewYkhInfoBean newYkhInfoBean = gson.fromJson(Account.ykhInfo, new TypeToken<NewYkhInfoBean>() {
            }.getType());
            String ykhInfo = gson.toJson(newYkhInfoBean);
            JSONObject jsonObject = new JSONObject();
            LogUtils2.logInfo("baiji=======" + (data == null ? null : data.getData()) + "fuwutong=========" + ykhInfo);
            jsonObject.put("baiji", bjInfo);
            jsonObject.put("fuwutong", ykhInfo);
            return jsonObject.toString();
        }

        @JavascriptInterface
        //获取登录返回的token
        public String jsCtrlTokenInfo() throws JSONException {
            // org.json's put with a null value removes the key, so with no token stored the page
            // receives "{}".
            LogUtils2.logInfo("token =====");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", Account.ykhToken);
            return jsonObject.toString();
        }

        @JavascriptInterface
        //发起微信登录
        public void jsCtrlWXLogin(String params) throws JSONException {
            // The app is registered before sending the auth request. The login result comes back
            // through the "com.lanvira.login" broadcast, whose loginCode MyBroadcastReceiver
            // passes to payCallback.
            final IWXAPI api = WXAPIFactory.createWXAPI(ChatWebviewActivity.this, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            LogUtils2.logInfo("res========");
            JSONObject jsonObject = new JSONObject(params);

            // Login reuses payCallback, so a pending pay callback name is replaced by the login
            // one.
            payCallback = jsonObject.getString("funcResult");
            LogUtils2.logInfo("res========funcResult===" + payCallback);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "com.lanvira.house1consumer";
            api.sendReq(req);

        }

        @JavascriptInterface
        //跳转登录
        public void jsCtrlUserLogin(String param) {
            // A non-empty inviteCode chooses the invite login. Both variants use request code
            // 10002, whose RESULT_OK makes onActivityResult call jsCtrlUserLoginRes().
            Map<String, String> map = JSON.parseObject(param, Map.class);
            LogUtils2.logInfo("jsCtrlUserLogin=");
            if (!TextUtils.isEmpty(map.get("inviteCode")))
                LoginActivity.startLoginWithInvite(ChatWebviewActivity.this, 10002, 1, map.get("inviteCode"));
            else
                LoginActivity.startLoginForResult(ChatWebviewActivity.this, 10002, 1);
        }

        @JavascriptInterface
        //退出登录
        public void jsCtrlUserLogout() {
            // The logout is reported before the account is cleared, so the report still carries
            // the phone and project id. RESULT_OK then tells the caller the user logged out.
            LogUtils2.logInfo("jsCtrlUserLogout=");
            Map<String, String> actionParam = new HashMap<>();
            actionParam.put("actionType", "option");
            actionParam.put("actionName", "退出登录");
            actionParam.put("actionUser", Account.phone);
            actionParam.put("projectId", Account.projectId);
            actionParam.put("actionId", "logout");
            actionParam.put("dataId", Account.phone);
            actionParam.put("startTime", TimeUtils.getUnixTime() + "");
            reportAction("account", actionParam);
            Account.setLoginOut(ChatWebviewActivity.this, null, null, null, null, null, 0, null,
                    "", "");
            setResult(RESULT_OK);
            finish();
        }

        @JavascriptInterface
        //获取NativeAPP的hosts
        public String jsCtrlFWTApiHosts() throws JSONException {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("apiHost", Account.testUrl.substring(0, Account.testUrl.length() - 1));
            return jsonObject.toString();
        }

        @JavascriptInterface
        //NativeAPP的基本信息
        public String jsCtrlDeviceInfo() throws JSONException {
            // phoneModel holds the brand. phoneUDID is added only when READ_PHONE_STATE is
            // granted; otherwise the key is absent. appBuild is always an empty string.
            String brand = AppUtils2.getBrand();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("systemName", "Android");
            jsonObject.put("systemVersion", AppUtils2.getOsVersion());
            jsonObject.put("phoneModel", brand);

            if (ContextCompat.checkSelfPermission(ChatWebviewActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                jsonObject.put("phoneUDID", getDeviceUdid(ChatWebviewActivity.this));
            }
            jsonObject.put("appName", "福物通");
            jsonObject.put("appVersion", AppUtils2.getVersionName(ChatWebviewActivity.this));
            jsonObject.put("appBuild", "");
            LogUtils2.logInfo("jsonObject=====" + jsonObject.toString());
            return jsonObject.toString();
        }

        @JavascriptInterface
        //关闭当前页面
        public void jsCtrlCloseCurrentVC() {
            // Finishes without going back through WebView history, unlike jsCtrlBack.
            LogUtils2.logInfo("webview调用返回");
            finish();
        }

        @JavascriptInterface
        //设置状态栏颜色
        public void setTranslucentColor(String color) {
            // Values without '#' are ignored. Parse failures such as "#zz" are caught on the UI
            // thread, so a bad color leaves the status bar unchanged.
            if (!TextUtils.isEmpty(color) && color.contains("#"))
                myweb.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StatusBarUtil.setColor(ChatWebviewActivity.this, Color.parseColor(color));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        }

        @JavascriptInterface
        //微信分享
        public void jsCtrlSMSShare(String param) throws JSONException {
            // channel and scene are required and throw when missing; the other fields fall back to
            // empty strings. Title and description then fall back to fixed defaults.
            LogUtils2.logInfo("sssssssssssss" + param);
            JSONObject jsonObject = new JSONObject(param);
            jsonObject.optString("funcResult");
            String channel = jsonObject.getString("channel");
            String scene = jsonObject.getString("scene");
            String path = jsonObject.optString("path");
            String shareType = jsonObject.optString("shareType");
            String title = jsonObject.optString("title");
            String webUrl = jsonObject.optString("webURL");
            String desc = jsonObject.optString("desc");
            String thumbData = jsonObject.optString("thumbImg");
            String originData = jsonObject.optString("originImg");//原图
            String shareTitle = TextUtils.isEmpty(title) ? "福物通" : jsonObject.optString("title");
            String shareDesc = TextUtils.isEmpty(desc) ? "来自福物通的网页分享" : jsonObject.optString("desc");
            // An empty thumbnail falls back to DEFAULT_THUMB_IMAGE_ICON, a PNG data URI; a
            // non-empty one is used as given.
            if (TextUtils.isEmpty(thumbData)) {
                thumbData = DEFAULT_THUMB_IMAGE_ICON;
            } else {
                thumbData = jsonObject.optString("thumbImg");
            }
            if (!TextUtils.isEmpty(originData)) {
                originData = jsonObject.optString("originImg");
            } else {
                originData = DEFAULT_THUMB_IMAGE_ICON;
            }
            String thumbBase64 = "";
            String originBase64 = "";
            // 22 is the length of the "data:image/png;base64," prefix, so the thumbnail is cut to
            // the bare Base64 payload. Example: "data:image/png;base64,AAAA" becomes "AAAA".
            if (!TextUtils.isEmpty(thumbData) && thumbData.length() > 22) {
                thumbBase64 = thumbData.substring(22);
            }
            // For the full-size image, everything up to and including "base64," is removed
            // (indexOf plus 7 characters). A string without "base64" is kept whole. Example:
            // "data:image/jpeg;base64,BBBB" becomes "BBBB".
            if (!TextUtils.isEmpty(originData) && originData.length() > 22) {
                originBase64 = originData;
                if (originData.contains("base64"))
                    originBase64 = originData.substring(originData.indexOf("base64") + 7);
            }
            // The stripped thumbnail is saved to Account before sharing.
            Account.setRes(ChatWebviewActivity.this, thumbBase64);

            // Only channel "0" is handled; any other channel does nothing after the thumbnail is
            // saved.
            if (channel.equals("0")) {
                int scene2 = -1;
                // The page's shareType is mapped to an internal case: "0" text, "1" webpage, "2"
                // image, "3" mini program. An unknown value leaves -1, and nothing is shared.
                switch (shareType) {
                    case "0":
                        scene2 = 0;
                        break;
                    case "1":
                        scene2 = 2;
                        break;
                    case "2":
                        scene2 = 1;
                        break;
                    case "3":
                        scene2 = 3;
                        break;
                    default:
                }
                // The second argument to share is a per-kind code (1 text, 2 image, 3 webpage, 5
                // mini program). scene must be an integer string, or parseInt throws.
                switch (scene2) {
                    case 0:
                        WxShareHelper.TextShare textShare = (WxShareHelper.TextShare) shareHelper.createTextShare(shareTitle);
                        shareHelper.share(textShare, 1, Integer.parseInt(scene));
                        break;
                    case 1:
                        WxShareHelper.ImageShare imageShare = (WxShareHelper.ImageShare) shareHelper.createImageShare(originBase64);
                        shareHelper.share(imageShare, 2, Integer.parseInt(scene));
                        break;
                    case 2:
                        WxShareHelper.WebpageShare webpageShare = (WxShareHelper.WebpageShare) shareHelper.createWebpageShare(shareTitle, shareDesc, webUrl, thumbBase64);
                        shareHelper.share(webpageShare, 3, Integer.parseInt(scene));
                        break;
                    case 3:
                        WxShareHelper.MiniProgramShare miniProgramShare =
                                (WxShareHelper.MiniProgramShare)
                                        shareHelper.createMiniProgramShare(shareTitle, shareDesc, webUrl, thumbBase64, path);
                        shareHelper.share(miniProgramShare, 5, Integer.parseInt(scene));
                        break;
                    default:
                }
            }
        }
    }

    /**
     * The dialog is built once and reused. Its cancel button calls cancel(), which runs the
     * OnCancelListener that downloadFile installs for the current task.
     */
    private void showProgressDialog() {
        if (downloadProgressDialog == null) {
            downloadProgressDialog = new ProgressDialog(ChatWebviewActivity.this);
            downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloadProgressDialog.setTitle("下载中...");
            downloadProgressDialog.setCanceledOnTouchOutside(false);
            downloadProgressDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
        }
        downloadProgressDialog.show();
    }

    /**
     * handler Message
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The handler runs on the thread that created the activity, so bridge calls and
            // download callbacks send messages here to reach the UI. Codes: 0 reload, 100 update
            // progress, 200 phone-state permission, 300 location permission, 400 storage
            // permission then image save.
            switch (msg.what) {
                case 0:
                    // Reloads the computed start URL, so the page returns to where the activity
                    // began rather than refreshing the current page.
                    myweb.loadUrl(url);
                    break;
                //更新进度
                case 100:
                    // msg.obj must be an Integer percentage. At exactly 100 the dialog closes and
                    // fwt.apk, the file downloadAndInstallApk writes into the app files directory,
                    // is installed.
                    if (downloadDialog == null) {
                        showDownloadDialog();
                    }
                    int pro = (int) (msg.obj);
                    LogUtils2.logInfo("progress=====>" + msg.obj);
                    downloadDialog.setProgress(pro);
                    if (100 == pro) {
                        downloadDialog.dismiss();
                        File file = new File(getFilesDir().getAbsolutePath() + File.separator + "fwt.apk");
                        AppUtils2.installApk(ChatWebviewActivity.this, file);
                    }
                    break;
                //设备信息权限
                case 200:
                    // Each permission case follows the same flow: show the reason before asking,
                    // send the user to system settings after a permanent denial, then act only
                    // when everything is granted.
                    PermissionBuilder forwardToSettings = PermissionX.init(ChatWebviewActivity.this).permissions(Manifest.permission.READ_PHONE_STATE);
                    forwardToSettings.explainReasonBeforeRequest();
                    forwardToSettings.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                            scope.showRequestReasonDialog(deniedList, "需要获取您的设备信息，保障您账号和交易安全", "确定", "取消");
                        }
                    });
                    forwardToSettings.onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                            scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白", "取消");
                        }
                    });
                    forwardToSettings.request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            if (allGranted) {
                                // Only a full grant changes the flag; a denial leaves its previous
                                // value.
                                phoneStatePermission = 1;
                                LogUtils2.logInfo("所有申请的权限都已通过");
                            }
                        }
                    });
                    break;
                //定位权限
                case 300:
                    // Opening the map is not retried after a grant; jsCtrlOpenMap must be called
                    // again.
                    PermissionBuilder forwardToSettings2 = PermissionX.init(ChatWebviewActivity.this).permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                    forwardToSettings2.explainReasonBeforeRequest();
                    forwardToSettings2.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                            scope.showRequestReasonDialog(deniedList, "需要获取您的位置信息，用于您快速定位城市以及查看所在区域的周边服务", "确定", "取消");
                        }
                    });
                    forwardToSettings2.onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                            scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白", "取消");
                        }
                    });
                    forwardToSettings2.request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            if (allGranted) {
                                LogUtils2.logInfo("所有申请的权限都已通过");
                            }
                        }
                    });
                    break;
                //相册权限
                case 400:
                    // Both read and write storage are requested, because the save task writes a
                    // file into shared storage.
                    PermissionBuilder forwardToSettings3 = PermissionX.init(ChatWebviewActivity.this).permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    forwardToSettings3.explainReasonBeforeRequest();
                    forwardToSettings3.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                            scope.showRequestReasonDialog(deniedList, "需要获取您的相册权限，保存图片", "确定", "取消");
                        }
                    });
                    forwardToSettings3.onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                            scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白", "取消");
                        }
                    });
                    forwardToSettings3.request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            if (allGranted) {
                                try{
                                    // Re-reads the stored parameters at grant time. funcResult is
                                    // required, while base64Data may be empty. The decode and
                                    // write run in SaveImageTask on a new thread, off the UI
                                    // thread.
                                    if(TextUtils.isEmpty(mediaSaveParams)) return;
                                    JSONObject jsonObject = new JSONObject(mediaSaveParams);
                                    saveImageCallback  = jsonObject.getString("funcResult");
                                    String data = jsonObject.optString("base64Data");
                                    new Thread(new SaveImageTask(ChatWebviewActivity.this,data)).start();
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    //获取定位信息
    public final LocationListener locationListener = new LocationListener() {
        // Keeps the latest fix in lastLocation; the provider and status callbacks are deliberately
        // empty.
        @Override
        public void onLocationChanged(Location location) {
            lastLocation = location;
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider,
                                    int status,
                                    Bundle extras) {
        }
    };

    /**
     * Most recent fix from locationListener; null until one arrives.
     */
    private Location lastLocation;

    /**
     * com.lanvira.pay,com.lanvira.login 广播接收
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        /**
         * Handles "com.lanvira.pay" and "com.lanvira.login". "code" is the step, and "1" means
         * success. On success a login adds its loginCode under "code", and a pay adds the stored
         * prepayId. The resulting object, for example {"step":"1","prepayid":"…"}, is passed to
         * payCallback as a JavaScript object literal.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("code");

            String type = intent.getStringExtra("type");
            LogUtils2.logDebug("message+++++++++" + msg);
            JSONObject json = null;
            try {
                json = new JSONObject();
                json.put("step", msg);
                if (msg.equals("1")) {
                    if (type.equals("login"))
                        json.put("code", intent.getStringExtra("loginCode"));
                    else
                        json.put("prepayid", prepayId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // prepayId is cleared only after the JSON has been built, so a failure step still
            // reports the step but no longer keeps the id.
            if (!msg.equals("1")) prepayId = null;
            String payRes = json.toString();
            myweb.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils2.logDebug("funResultPay======" + payCallback + "payRes=====" + payRes.toString());
                    // payRes is a JSON object literal, so the page function receives an object,
                    // not a string.
                    myweb.loadUrl("javascript:" + payCallback + "(" + payRes + ")");

                }
            });

        }
    }

    /**
     * 关闭activity时调用
     */
    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and emptied before destroy, then location
        // updates are stopped. All of this happens before super.onDestroy.
        parent.removeView(myweb);
        myweb.removeAllViews();
        myweb.destroy();
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager = null;
        }
        LogUtils2.logInfo("------- 已经退出-----");
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same as the default, plus a log line; pickCity relies on it to close the page.
        super.onBackPressed();
        LogUtils2.logInfo("back====");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // BACK steps back through WebView history when possible and consumes the key. At the first
        // page it finishes and returns false, so default handling still runs. Other keys go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (myweb != null && myweb.canGoBack()) {
                goBackInWebView();

                return true;
            } else {
                finish();
                return false;
            }
        }
        LogUtils2.logInfo("onKeyDown====");
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Uses the telephony device id when one is available and falls back to ANDROID_ID otherwise.
     * jsCtrlDeviceInfo calls this only after checking READ_PHONE_STATE.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceUdid(Context context) {
        String deviceId = null;

        TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyMgr.getDeviceId() != null) {
            deviceId = mTelephonyMgr.getDeviceId();
        } else {
            deviceId = Settings.Secure.getString(
                    context.getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * 返回网页
     */
    private void goBackInWebView() {
        // Does nothing at the first page, unlike the title-bar back, which finishes the activity.
        if (myweb.canGoBack()) {
            myweb.goBack();
        }
    }

    /**
     * 前进网页
     */
    private void goForwardInWebView() {
        // Does nothing when there is no forward history.
        if (myweb.canGoForward()) {
            myweb.goForward();
        }
    }

    @Override
    protected void onPause() {
        // Asks the page to run its global closeWebViewNotifiction() before the activity pauses; if
        // the page lacks that function, only a JavaScript error results.
        myweb.post(new Runnable() {
            @Override
            public void run() {
                myweb.loadUrl("javascript:closeWebViewNotifiction()");
            }
        });
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 显示红包广告弹窗
     */
    private void showRedEnvelopeAdvert() {
        // Fetches the advert for a fixed position key using the current project, user, phone and
        // room. On code 200, advertType picks the dialog: 1 is an image that navigates, 2 is a
        // popup with a claim button, 3 is an image with a claim button. Other types and failures
        // show nothing.
        addDisposable(ApiClient.getHongBaoAdvert("writeoff_screen_advert",
                Account.projectId,
                Account.ykhUserId,
                Account.phone,
                Account.roomId + "")
                .subscribe(new Consumer<Result<HongBaoNewBean>>() {
                    @Override
                    public void accept(Result<HongBaoNewBean> result) throws Exception {
                        LogUtils2.logInfo("getActivity=======" + result.getCode() + "====" + result.getRows() + "====" + result.getMsg());
                        if (result.getCode() == 200) {
                            if (result.getData().getAdvertType() == 1) {
                                final HongBaoThreeDialog threeDialog = new HongBaoThreeDialog(ChatWebviewActivity.this, result.getData());
                                threeDialog.setOnClickListener2(new HongBaoThreeDialog.OnImageClickListener() {
                                    @Override
                                    public void onImageClick() {
                                        if (threeDialog != null)
                                            threeDialog.dismiss();
                                        // A valid URL opens as a complete external page (bjh5
                                        // true). Anything else is treated as an H5 path and
                                        // appended to the page base by startWebPage.
                                        if (!TextUtils.isEmpty(result.getData().getSkipUrlorid())) {
                                            //跳转url
                                            if (AppUtils2.isValidUrl(result.getData().getSkipUrlorid()))
                                                startBjWebPage(ChatWebviewActivity.this, result.getData().getSkipUrlorid(), true);
                                            else { //跳转活动id
                                                startWebPage(ChatWebviewActivity.this, result.getData().getSkipUrlorid());
                                            }
                                        }

                                    }
                                });
                                threeDialog.show();
                            } else if (result.getData().getAdvertType() == 2) {
                                popupAdvertDialog = new HongBaoOneDialog(ChatWebviewActivity.this, result.getData());
                                popupAdvertDialog.setOnLingquListener(new HongBaoOneDialog.OnLingquClickListener() {
                                    @Override
                                    public void onLingquClick() {
                                        // A claim is sent only when the advert says the user
                                        // qualifies. The type passed (1 popup, 2 image) tells
                                        // receiveEnvelope which dialog to close on error.
                                        if (result.getData().isCanReceiveEnvelop()) { //是否满足领取条件
                                            receiveEnvelope(result.getData(), 1);
                                        } else {
                                            ChatWebviewActivity.this.showToast("未达到领取条件");
                                        }
                                    }
                                });
                                popupAdvertDialog.show();
                            } else if (result.getData().getAdvertType() == 3) {
                                imageAdvertDialog = new HongBaoTwoDialog(ChatWebviewActivity.this, result.getData());
                                imageAdvertDialog.setOnClickListener3(new HongBaoTwoDialog.OnLingquClickListener() {
                                    @Override
                                    public void onLingquClick() {
                                        if (result.getData().isCanReceiveEnvelop()) { //是否满足领取条件
                                            receiveEnvelope(result.getData(), 2);
                                        } else {
                                            ChatWebviewActivity.this.showToast("未达到领取条件");
                                        }
                                    }
                                });
                                imageAdvertDialog.show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Advert fetch errors are ignored, so the page just shows no advert.
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * 初始化views
     */
    private void initViews() {

        // Views are found again here even though ButterKnife binds them; setupWebView uses these
        // fields, so this runs first in initData.
        myweb = (WebView) findViewById(R.id.mychatweb);
        title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        title_bar = (ProgressBar) findViewById(R.id.loadingbar);
        loadingTv = (ProgressBar) findViewById(R.id.loadingTv);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText("福物通");
        finish = (LinearLayout) findViewById(R.id.web_title_back);
        parent = (LinearLayout) findViewById(R.id.webviewRelativeLayout);

        photoPickerDialog = new CameraControlDialog(this, new CameraControlDialog.CameraActionListener() {
            @Override
            public void onOpenCamera() {
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (StorageUtils.isStorageAvailable()) {
                    try {
                        String path;
                        File file = new File(AppConfig.SAVE_IMG_PATH);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        path = file.getAbsolutePath();
                        // Millisecond names keep successive photos from overwriting each other;
                        // for example 1700000000000.jpg.
                        String imgName = System.currentTimeMillis() + ".jpg";
                        path = path + "/" + imgName;
                        LogUtils2.logInfo(path);
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= 24) {
                            File photoFile = new File(path);
                            cameraImageUri = FileProvider.getUriForFile(ChatWebviewActivity.this,
                                    "com.lanvira.house1consumer.provider", photoFile);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                        } else {
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(new File(path)));
                        }
                        startActivityForResult(cameraIntent, 1);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(ChatWebviewActivity.this, "没有找到储存目录", Toast.LENGTH_LONG).show();
                    }
                    awaitingActivityResult = true;
                }
            }

            @Override
            public void onChooseImage() {
                // Gallery pick with request code 0; onActivityResult passes data.getData() back to
                // the page.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, 0);
                awaitingActivityResult = true;
            }
        });
        // Every chooser must be answered, because the WebView will not open another one until the
        // callback is called. Dismissing without launching an activity therefore sends an empty
        // result. Dismissing after a launch skips this once and leaves the answer to
        // onActivityResult.
        photoPickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (awaitingActivityResult) {
                    awaitingActivityResult = false;
                    return;
                }

                if (filePathCallbackArray != null) {
                    filePathCallbackArray.onReceiveValue(new Uri[]{});
                } else if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            }
        });
    }

    /**
     * 初始化webview
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void setupWebView() {
        // JavaScript, DOM storage and file/content access are enabled, while file-scheme pages are
        // denied access to other file or universal origins. LOAD_NO_CACHE makes every load come
        // from the network.
        myweb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = myweb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        myweb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        myweb.getSettings().setJavaScriptEnabled(true);
        myweb.getSettings().setDomStorageEnabled(true);
        // Removes a JavaScript interface registered under that name, if any, so pages cannot reach
        // it.
        myweb.removeJavascriptInterface("searchBoxJavaBredge_");
        myweb.getSettings().setAppCacheEnabled(true);
        String appCachePath = getApplicationContext().getDir("cache", 0).getPath();
        myweb.getSettings().setUseWideViewPort(true);
        myweb.getSettings().setAllowFileAccess(true);
        myweb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        myweb.getSettings().setAppCachePath(appCachePath);
        myweb.getSettings().setPluginState(WebSettings.PluginState.ON);
        myweb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        myweb.getSettings().setUseWideViewPort(true);
        myweb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        myweb.getSettings().setLoadWithOverviewMode(true);
        // NativeBridge is exposed as "myObj" and JsBridge under both "back" and "android". The two
        // JsBridge instances share this activity's fields, so callback names set through one are
        // seen by the other.
        myweb.addJavascriptInterface(new NativeBridge(), "myObj");
        myweb.addJavascriptInterface(new JsBridge(), "back");
        myweb.addJavascriptInterface(new JsBridge(), "android");

        // Updates the loading indicators and the back/forward arrows after every page load. It
        // also routes links by scheme.
        myweb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view,
                                       String url) {
                loadingTv.setVisibility(View.GONE);
                title_bar.setVisibility(View.GONE);
                refresh.setVisibility(View.GONE);
                // The invite button is only ever shown here, never hidden again.
                if (isInvitePage) {
                    webInviteTv.setVisibility(View.VISIBLE);
                }
                if (myweb.canGoBack()) {
                    back.setImageResource(R.drawable.wap_prev_true);
                } else {
                    back.setImageResource(R.drawable.wap_prev);
                }
                if (myweb.canGoForward()) {
                    forward.setImageResource(R.drawable.wap_next_true);
                } else {
                    forward.setImageResource(R.drawable.wap_next);
                }

                // Contacts and phone-state permissions are requested only when the start httpurl
                // contains "/tariffe/tariffeDetails". The result sets the flag that
                // jsCtrlSelectContact checks.
                if (getIntent().getStringExtra("httpurl").indexOf("/tariffe/tariffeDetails") != -1) {

                    PermissionX.init((FragmentActivity) context).permissions(Manifest.permission.READ_CONTACTS,
                            Manifest.permission.READ_PHONE_STATE).request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted,
                                             List<String> grantedList,
                                             List<String> deniedList) {
                            if (allGranted) {
                                hasContactsPermission = true;
                            } else {
                                hasContactsPermission = false;
                            }
                        }
                    });
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view,
                                      String url,
                                      Bitmap favicon) {
                loadingTv.setVisibility(View.VISIBLE);
                title_bar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view,
                                        int errorCode,
                                        String description,
                                        String failingUrl) {
                MyApplication.showToast(description + " 错误代码：" + errorCode);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {


                // Empty URLs are swallowed so the WebView does not navigate.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }

                // For tel: links, CALL_PHONE is requested and the dialer opens once it is granted.
                // Execution then continues to the scheme check below, which returns true for
                // "tel:", so the WebView itself never loads the link.
                if (url.startsWith("tel:")) {
                    PermissionBuilder forwardToSettings = PermissionX.init(ChatWebviewActivity.this).permissions(Manifest.permission.CALL_PHONE);
                    forwardToSettings.explainReasonBeforeRequest();
                    forwardToSettings.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                            scope.showRequestReasonDialog(deniedList, "我们将使用您的手机授权用来拨打咨询电话", "确定", "取消");
                        }
                    });
                    forwardToSettings.onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                            scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");
                        }
                    });
                    forwardToSettings.request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                            if (allGranted) {
                                startActivity(new Intent(Intent.ACTION_DIAL,
                                        Uri.parse(url)));
                                LogUtils2.logInfo("所有申请的权限都已通过");
                            }
                        }
                    });
                }

                // Non-http schemes: file: URLs stay in the WebView (false), and every other
                // scheme, such as tel: or content:, is blocked (true).
                if (!url.startsWith("http")) {
                    return !url.startsWith("file");
                }
                // For http and https the helper decides, given the activity's start URL, whether
                // to hand the link to an external browser; its boolean is the override decision.
                return AppUtils2.openOtherSiteInBrowser(ChatWebviewActivity.this, url, getIntent().getStringExtra("httpurl"));
            }

        });

        // Reports load progress, keeps the title bar native, and answers the page's file inputs.
        myweb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view,
                                          int newProgress) {
                // Range is 0–100.
                loadingTv.setProgress(newProgress);
                // The crash reporter's JavaScript monitoring is enabled on every progress
                // callback; the result is only logged.
                LogUtils2.logInfo("Javascript的异常捕获功能=========>" + CrashReport.setJavascriptMonitor(view, true));
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view,
                                        String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true commits the app to calling filePathCallback later, through
                // onActivityResult or the dialog's dismiss listener.
                filePathCallbackArray = filePathCallback;
                photoPickerDialog.show();
                return true;
            }
        });
        // Any download the page starts goes to downloadFile, which saves it to external storage
        // with progress and then opens it.
        myweb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url,
                                        String userAgent,
                                        String contentDisposition,
                                        String mimetype,
                                        long contentLength) {
                downloadFile(url);
            }
        });
    }

    /**
     * The toolbar buttons call the page function named by their item's option with no arguments.
     * They are tapped only after jsCtrlNavigationRigBtns has filled the list that made them
     * visible.
     */
    @OnClick({
            R.id.share_iv, R.id.follow_iv, R.id.share_red_title_background, R.id.web_invite_tv
    })
    void onClick(View view) {
        LogUtils2.logInfo("click=========");
        switch (view.getId()) {
            case R.id.share_iv:

                myweb.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils2.logInfo("click=========" + toolBarItems.get(0).getOption());
                        myweb.loadUrl("javascript:" + toolBarItems.get(0).getOption() + "()");
                    }
                });
                break;
            case R.id.follow_iv:
                myweb.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils2.logInfo("click=========" + toolBarItems.get(1).getOption() + "()");
                        myweb.loadUrl("javascript:" + toolBarItems.get(1).getOption() + "()");
                    }
                });

                break;

            case R.id.share_red_title_background:
                myweb.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils2.logInfo("click=========" + toolBarItems.get(0).getOption() + "()");
                        myweb.loadUrl("javascript:" + toolBarItems.get(0).getOption() + "()");
                    }
                });
                break;
            //邀请按钮
            case R.id.web_invite_tv:
                // A logged-in user opens the invite page; otherwise login is started with request
                // code 10000.
                if (Account.isLogin()) startWebPage(ChatWebviewActivity.this, "/account/invited/invited-index");
                else LoginActivity.startLoginForResult(ChatWebviewActivity.this, 10000, 1);
                break;
        }
    }

    /**
     * 刷新按钮
     */
    @OnClick(R.id.btn_refresh)
    void btn_refresh() {
        // Reloads the current page, unlike message 0, which returns to the start URL.
        reloadWebView();
    }

    /**
     * 返回上一页
     */
    @OnClick(R.id.btn_back)
    void btn_back() {

        goBackInWebView();
    }

    @OnClick(R.id.web_title_back)
    void web_title_back() {
        // Same rule as jsCtrlBack: history first, and finish only at the first page.
        myweb.post(new Runnable() {
            @Override
            public void run() {
                if (myweb != null && myweb.canGoBack()) {

                    myweb.goBack();

                } else {
                    finish();
                }
            }
        });

    }

    /**
     * 前进下一页
     */
    @OnClick(R.id.btn_go)
    void btn_go() {
        goForwardInWebView();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBjH5Mode = getIntent().getBooleanExtra("bjh5", false);
        isInvitePage = getIntent().getBooleanExtra("invite", false);
        if (!isBjH5Mode) {
            if (Account.isLocalH5) {
                // Local mode serves the bundled index.html through the content provider and routes
                // with the httpurl as a hash fragment.
                url = "content://com.lanvira.house1consumer.provider/html/www/index.html#" + getIntent().getStringExtra("httpurl");
            } else {
                url = Account.h5Url + getIntent().getStringExtra("httpurl");
            }
        } else {
            url = getIntent().getStringExtra("httpurl");
        }
        if (savedInstanceState == null) {
            myweb.loadUrl(url);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // WebView history and PhotoPicker state are saved together so an activity recreated
        // mid-pick can finish it.
        super.onSaveInstanceState(outState);
        myweb.saveState(outState);
        imagePicker.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        myweb.restoreState(savedInstanceState);
        imagePicker.restoreState(savedInstanceState);
    }

    /**
     * 版本更新
     */
    private void checkUpdate() {
        // The callback object itself is registered as the disposable, so it must implement
        // Disposable or the cast throws. Only code 200 goes on to the version check.
        io.reactivex.Observable<Result<UpdateInfoBean>> updateInfoObservable = ApiClient.getUpdateInfo();
        ApiCallback<Result<UpdateInfoBean>> updateCallback = new ApiCallback<Result<UpdateInfoBean>>() {
            @Override
            public void onSuccess(Result<UpdateInfoBean> result) {
                if (result.getCode() == 200) {
                    UpdateInfoBean data = result.getData();
                    handleUpdateInfo(data);

                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils2.logDebug("e-------------------->" + e.getMessage());

            }
        };
        updateInfoObservable.subscribe(updateCallback);
        addDisposable((Disposable) updateCallback);
    }

    /**
     * 状态栏
     */
    @Override
    protected int setupStatusBar() {
        // Sets a white status bar and then makes it translucent; the page can recolor it later
        // through setTranslucentColor.
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        StatusBarUtil.setTranslucent(this);
        return 0;
    }

    @Override
    protected void initData() {
        super.initData();

        // Requests hardware acceleration for the window, matching the WebView's hardware layer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Repeats the onCreate URL logic; order matters, because url must be set before the later
        // steps here log and use it.
        isBjH5Mode = getIntent().getBooleanExtra("bjh5", false);
        if (!isBjH5Mode) {
            if (Account.isLocalH5) {
                url = "content://com.lanvira.house1consumer.provider/html/www/index.html#" + getIntent().getStringExtra("httpurl");
            } else {
                url = Account.h5Url + getIntent().getStringExtra("httpurl");
            }
        } else {
            url = getIntent().getStringExtra("httpurl");
        }
        // initViews must run before setupWebView, which uses the fields it fills.
        initViews();
        LogUtils2.logInfo("url=====" + url);
        setupWebView();
        // Passes the url string to evaluateScript, which evaluates it as script text and ignores
        // the result; the actual page load happens in onCreate.
        evaluateScript(myweb, url);
        shareHelper = WxShareHelper.getInstance(this);

        // The picker must exist before a page can ask for images or state is restored into it.
        imagePicker = new PhotoPicker(this, 6);
        imagePicker.setCropSize(3);
        // Each picked image becomes {"params":{"images":[{uri,name}]}}. This is passed as a quoted
        // string to the page's global jsCtrlCaptureLibarayPicRes on the WebView's thread.
        imagePicker.setCallback((imageUri,
                                 imageName) -> {
            imageList = new ArrayList<>();
            ImageReturnBean bean = new ImageReturnBean(imageUri, imageName);
            imageList.add(bean);
            Map<String, Object> data = new HashMap<>();
            data.put("images", imageList);
            Map<String, Object> baseResponse = new HashMap<>();
            baseResponse.put("params", data);
            String payRes = GsonUtils.toJson(baseResponse);

            myweb.post(() -> {
                String JSScipt = String.format("javascript:jsCtrlCaptureLibarayPicRes('%s')", payRes);
                myweb.evaluateJavascript(JSScipt, null);
            });
        });
        // Registered only once per instance. It receives both pay and login results, which
        // MyBroadcastReceiver tells apart by the "type" extra.
        if (broadcastReceiver == null) {
            broadcastReceiver = new MyBroadcastReceiver();
            //实例化过滤器
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.lanvira.pay");
            intentFilter.addAction("com.lanvira.login");
            //注册广播
            registerAppReceiver(broadcastReceiver, intentFilter);

        }
    }

    /**
     * The first row of the picked contact URI gives the name at index 0. Its _id is used as
     * CONTACT_ID to query phone rows, and the first number goes to index 1, which stays null when
     * the contact has none. A null cursor returns {"0","0"}.
     */
    private String[] readContactInfo(Uri intent) {
        ContentResolver contentResolver = getContentResolver();
        Cursor cursor = contentResolver.query(intent, null, null, null, null);
        String[] contactInfo = new String[2];
        if (cursor != null) {
            cursor.moveToFirst();
            //读取联系人姓名
            contactInfo[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            //获取联系人id
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            //通过联系人id查询联系人电话号码
            Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null);
            // Only the first phone number is read, and both cursors are closed after reading.
            if (phones != null) {
                if (phones.moveToFirst()) {
                    //读取联系人电话号码
                    contactInfo[1] = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phones.close();
            }
            cursor.close();

        } else {
            return new String[]{"0", "0"};
        }
        return contactInfo;
    }

    /***
     * 检查红包
     */
    public void checkRedEnvelope() {
        // Both conditions must hold before the advert request goes out.
        if (Account.isRoom() && Account.isLogin()) {
            showRedEnvelopeAdvert();
        }
    }

    /**
     * 协议跳转网页
     *
     * @param context
     * @param url
     */
    public static void startWebPage(Activity context, String url) {
        // Passes only httpurl, so the new page treats it as an H5 path under the app's page base.
        Intent i = new Intent(context, ChatWebviewActivity.class);
        i.putExtra("httpurl", url);
        context.startActivity(i);
    }

    /**
     * 可传递请求码
     *
     * @param context
     * @param url
     * @param request
     */
    public static void startForResult(Activity context, String url, int request) {
        // Same as startWebPage, but the caller receives a result, for example RESULT_OK after
        // jsCtrlUserLogout.
        Intent i = new Intent(context, ChatWebviewActivity.class);
        i.putExtra("httpurl", url);
        context.startActivityForResult(i, request);
    }

    /**
     * 协议跳转外部
     *
     * @param context
     * @param url
     * @param isExternal
     */
    public static void startBjWebPage(Activity context, String url, boolean isExternal) {
        // isExternal is stored as "bjh5"; true makes the activity load url unchanged instead of
        // prefixing the H5 base.
        Intent i = new Intent(context, ChatWebviewActivity.class);
        i.putExtra("httpurl", url);
        i.putExtra("bjh5", isExternal);
        context.startActivity(i);
    }

    /**
     * 协议跳转外部 邀请
     *
     * @param context
     * @param url
     * @param isExternal
     * @param isInvite
     */
    public static void startWebPageWithInvite(Activity context, String url, boolean isExternal, boolean isInvite) {
        // Also sets "invite", which makes onPageFinished reveal the invite button.
        Intent i = new Intent(context, ChatWebviewActivity.class);
        i.putExtra("httpurl", url);
        i.putExtra("bjh5", isExternal);
        i.putExtra("invite", isInvite);
        context.startActivity(i);

    }

    /**
     * h5执行 js方法
     *
     * @param webView
     * @param script
     */
    public void evaluateScript(WebView webView,
                               String script) {

        // The result callback is empty, so any return value of the script is discarded.
        webView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    /**
     * 下载文件
     */
    private void downloadFile(String url) {
        //判断SD卡是否存在
        String sdCardExist = Environment.getExternalStorageState();
        // Runs only when external storage is mounted. The file is named by the current millisecond
        // plus the suffix taken from the URL, and a DownloadTask on its own thread reports to
        // onProgress. The cancel listener is set after the task starts, so cancelling the dialog
        // stops that task.
        if (sdCardExist.equals(Environment.MEDIA_MOUNTED)) {
            File downFileDir = new File(downloadDir);
            if (!downFileDir.exists()) {
                downFileDir.mkdirs();
            }
            LogUtils2.logInfo("下载了");
            showProgressDialog();

            String suffix = AppUtils2.getFileSuffix(url);
            downloadFileName = System.currentTimeMillis() + suffix;
            final DownloadTask task = new DownloadTask(url, downFileDir
                    .getAbsolutePath() + "/" + downloadFileName, this);
            new Thread(task).start();

            //取消下载对话框显示
            downloadProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    task.cancel();
                }
            });
        } else {
            // Without mounted storage no task starts and only a message is shown.
            MyApplication.showMessage("SD卡不可用！");
        }
    }

    /**
     * Base64 字符串转图片
     */
    private Bitmap decodeBase64ToBitmap(String base64) {
        // Decodes with default Base64 flags. Invalid Base64 throws and is caught, and bytes that
        // are not an image make decodeByteArray return null. Either way the caller gets null. A
        // "data:" prefix is not stripped here.
        Bitmap bitmap;
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The file-chooser branch runs before the result-code check, so a cancelled pick also
        // answers the page. Example: request 1 with RESULT_OK returns cameraImageUri, request 0
        // returns data.getData(), and a cancel returns an empty array. The callback is then
        // cleared.
        super.onActivityResult(requestCode, resultCode, data);
        //网页选择文件: 0 相册, 1 拍照; 取消时交回空结果
        if ((requestCode == 0 || requestCode == 1) && filePathCallbackArray != null) {
            Uri picked = resultCode != RESULT_OK ? null : requestCode == 1 ? cameraImageUri : data == null ? null : data.getData();
            filePathCallbackArray.onReceiveValue(picked == null ? new Uri[]{} : new Uri[]{picked});
            filePathCallbackArray = null;
        }
        // Every other request is handled only on success.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //选择后图片
            case PhotoPicker.REQUEST_CAMERA:
            case PhotoPicker.REQUEST_ALBUM:
                LogUtils2.logDebug("data---------------->" + data);
                // Picker results are passed on with an empty string as the second argument; the
                // picker's callback set in initData then sends the image to the page.
                imagePicker.onActivityResult(requestCode, "", data);
                break;
            //扫描二维码
            case 10004:
                // JSONObject.quote wraps the scan text in double quotes and escapes quotes and
                // backslashes, so any content forms one valid JavaScript string argument.
                if (data != null)
                    myweb.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils2.logDebug("funResultPay======" + scanCallback + "payRes=====" + data.getStringExtra(
                                    "SCAN_RESULT"));
                            String JSScipt = String.format("javascript:JsCtrlScanPicRes(%s)", JSONObject.quote(data.getStringExtra(
                                    "SCAN_RESULT")));
                            myweb.evaluateJavascript(JSScipt, null);
                        }
                    });
                break;
            // Tells the page that login finished successfully; a cancelled login sends nothing.
            case 10002:
                myweb.post(new Runnable() {
                    @Override
                    public void run() {
                        myweb.loadUrl("javascript:jsCtrlUserLoginRes()");
                    }
                });

                break;
            //同步通讯录
            case 10008:
                //获得联系人信息拼成字符串
                String[] contactInfo = readContactInfo(data.getData());
                //发送数据给h5
                Map<String, Object> params = new HashMap<>();
                // Builds {"params":{"username":…,"phone":…}}; GsonUtils leaves out a null phone,
                // so a contact without a number gives only the username.
                params.put("username", contactInfo[0]);
                params.put("phone", contactInfo[1]);
                Map<String, Object> baseResponse = new HashMap<>();
                baseResponse.put("params", params);
                String contactRes = GsonUtils.toJson(baseResponse);
                String JSCallBack = String.format("javascript:jsCtrlSelectContactRes('%s')", contactRes);
                // onActivityResult runs on the main thread, so the script is evaluated directly
                // without posting.
                myweb.evaluateJavascript(JSCallBack, null);
                break;
        }
    }

    /**
     * 下载进度
     *
     * @param downloadProgress
     */
    @Override
    public void onProgress(DownloadProgress downloadProgress) {
        // DownloadTask status codes: -110 means an error with a message, 111 means progress with
        // total and downloaded counts, 999 means done. Messages go through runOnUiThread.
        if (downloadProgress == null) {
            return;
        }

        int code = downloadProgress.getCode();

        switch (code) {
            //下载出错
            case -110:
                downloadProgressDialog.dismiss();
                runOnUiThread(() -> MyApplication.showMessage(downloadProgress.getMessage()));
                break;
            //下载中
            case 111:
                //更新下载进度
                downloadProgressDialog.setMax(downloadProgress.getTotal());
                downloadProgressDialog.setProgress(downloadProgress.getDownloaded());
                break;
            //下载完成
            case 999:
                downloadProgressDialog.dismiss();
                runOnUiThread(() -> MyApplication.showMessage("下载成功，已经下载到" + downloadDir + "目录！"));
                // Opens the finished file with an intent chosen by FileOpenUtils; when it returns
                // null, the file stays in downloadDir unopened.
                Intent openFileIntent = FileOpenUtils.getOpenIntent(downloadDir
                        + "/" + downloadFileName);
                if (openFileIntent != null) {
                    startActivity(openFileIntent);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Writes a JPEG at quality 100 into a folder under the external storage root, named by the
     * current millisecond. It then copies the file into MediaStore and passes the quoted path to
     * the page's saveImageCallback. Returns false if the write or the insert fails.
     */
    public boolean saveBitmapToGallery(Context context,
                                       Bitmap ImageToSave) {
        File dir = new File(Environment.getExternalStorageDirectory(), "desheng");
        if (!dir.exists())
            dir.mkdir();
        String fileName = System.currentTimeMillis() + ".jpg";
        File imageFile = new File(dir, fileName);
        if (imageFile.exists()) {
            imageFile.delete();
        }
        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            ImageToSave.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        try {
            // insertImage adds a separate gallery entry from the file; the page is told the path
            // of the file written above.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), fileName, null);
            myweb.post(new Runnable() {
                @Override
                public void run() {

                    LogUtils2.logDebug("funResultPay======" + saveImageCallback + "file=====" + imageFile.toString());
                    myweb.loadUrl("javascript:" + saveImageCallback + "(" + JSONObject.quote(imageFile.toString()) + ")");
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        //扫描文件刷新文件夹
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
        return true;
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    protected void onInitComplete() {
        super.onInitComplete();
    }

    /**
     * 软件更新弹窗
     *
     * @param appInfo
     */
    private void showUpdateDialog(UpdateInfoBean.AppInfo appInfo) {

        // The title carries the new version. The dialog cannot be dismissed when the update is
        // mandatory, and in that case it has no cancel button.
        AlertDialog.Builder dialogBuider =
                new AlertDialog.Builder(ChatWebviewActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialogBuider.setTitle(String.format("更新提示(%s)", appInfo.getVersion()));
        dialogBuider.setMessage(appInfo.getDesc());
        dialogBuider.setCancelable(!appInfo.isMust());
        dialogBuider.setPositiveButton("更新", (dialog, which) -> {
            downloadAndInstallApk(appInfo);
            dialog.dismiss();
            // Shows the progress dialog only if an earlier download created it; otherwise message
            // 100 creates it on the first progress value.
            if (downloadDialog != null)
                downloadDialog.show();
        });
        if (!appInfo.isMust()) {
            dialogBuider.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        }
        dialogBuider.show();
    }

    //检测更新
    private void handleUpdateInfo(UpdateInfoBean data) {
        // Returns without a dialog for a missing or invalid info object, an empty version, or a
        // local version that is not older. Example: local "1.2.0" and remote "1.3.0" show the
        // dialog when compareVersion returns a negative value.
        UpdateInfoBean.AppInfo appInfo = data.getAppInfo();
        if (appInfo == null || appInfo.invalid()) {
            return;
        }
        String localVersion = AppUtils.getAppVersionName();
        String newVersion = appInfo.getVersion();
        if (TextUtils.isEmpty(localVersion) ||
                TextUtils.isEmpty(newVersion) ||
                AppUtils2.compareVersion(localVersion, newVersion) >= 0) {
            return;
        } else {
            showUpdateDialog(appInfo);
        }
    }

    //下载apk文件并安装
    private void downloadAndInstallApk(UpdateInfoBean.AppInfo appInfo) {
        LogUtils2.logInfo("appInfo.getDownload()====" + appInfo.getDownload());
        // A plain OkHttpClient fetches the APK asynchronously; both callbacks run on OkHttp's
        // worker thread, not the UI thread.
        Request.Builder builder = new Request.Builder();
        builder.url(appInfo.getDownload());
        Request request = builder.build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call,
                                  IOException e) {
                MyApplication.showToast("更新失败,检查网络连接");
            }

            @Override
            public void onResponse(Call call,
                                   Response response) throws IOException {
                // Deletes any earlier fwt.apk so the file written next, which message 100
                // installs, holds only this download.
                String absolutePath = getFilesDir().getAbsolutePath();
                String apkPath = absolutePath + File.separator + "fwt.apk";
                LogUtils2.logDebug(
                        "isExist-----------------" + "before>" + FileUtils.isFileExists(apkPath));
                if (FileUtils.isFileExists(apkPath))
                    FileUtils.delete(apkPath);
                LogUtils2.logDebug(
                        "isExist-----------------" + "sssss>" + FileUtils.isFileExists(apkPath));
                if (response.isSuccessful()) {
                    // The whole body is read into memory and then written. Each progress value
                    // starts a ProgressRunnable on its own thread.
                    FileIOUtils.writeFileFromBytesByStream(apkPath,
                            response.body().bytes(),
                            progress -> new Thread(new ProgressRunnable(ChatWebviewActivity.this,
                                    progress)).start());
                } else {
                    // On a non-success status the response is closed and the progress dialog is
                    // closed.
                    response.close();
                    if (downloadDialog != null) downloadDialog.dismiss();
                    MyApplication.showMessage("下载失败,请重试");
                }
            }
        });
    }

    //小数取整
    String formatNumber(double number) {
        // Whole numbers, compared at three decimals, print as an integer: 2.0004 becomes "2"
        // because 2*1000 equals (int)2000.4. Other values are rounded to an integer by
        // DecimalFormat, which uses half-even rounding: 2.5 becomes "2" and 3.5 becomes "4".
        int i = (int) number;
        if (i * 1000 == (int) (number * 1000)) {
            return String.valueOf(i);
        } else {
            return new DecimalFormat("######0").format(number);
        }
    }

    /**
     * 领取红包
     *
     * @param advert 广告数据
     * @param type   广告类型
     */
    private void receiveEnvelope(HongBaoNewBean advert, int type) {
        String ykhUserId;
        // When no user id is stored, it falls back to the id inside the stored profile JSON.
        if (TextUtils.isEmpty(Account.ykhUserId)) {
            Gson gson = new Gson();
            NewYkhInfoBean ykhInfo = gson.fromJson(Account.ykhInfo, new TypeToken<NewYkhInfoBean>() {
            }.getType());
            ykhUserId = ykhInfo.getId() + "";
        } else
            ykhUserId = Account.ykhUserId;
        // The request body is JSON with the community, envelope, receiver, phone, room and advert
        // id.
        Map<String, Object> map = new HashMap<>();
        map.put("communityId", Account.projectId);
        map.put("envelopeId", advert.getEnvelopeId());
        map.put("receiverId", ykhUserId);
        map.put("receiverPhone", Account.phone);
        map.put("roomNo", Account.roomId);
        map.put("traffickingId", advert.getId());
        // Success is handled by HongBaoReceiveHandler, given the type and the advert. On error the
        // dialog matching the type is closed: 1 closes the popup advert, any other value the image
        // advert.
        addDisposable(ApiClient.receiveEnvelope(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtils.toJson2(map)))
                .subscribe(new HongBaoReceiveHandler(ChatWebviewActivity.this, type, advert), new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (type == 1) {
                            if (popupAdvertDialog != null)
                                popupAdvertDialog.dismiss();
                        } else {
                            if (imageAdvertDialog != null)
                                imageAdvertDialog.dismiss();
                        }
                    }
                }));
    }


}
