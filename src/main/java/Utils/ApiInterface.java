package Utils;

import com.android.volley.VolleyError;

/**
 * Callback of the screens that ask ServiceCalls.Global for data: the reply arrives with the
 * request's tag, already parsed into the object that the tag stands for.
 */
public interface ApiInterface {

    void requestCompleted(Object response, String reqType);

    void requestError(VolleyError error);
}
