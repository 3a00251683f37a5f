package app;

import com.lanvira.house1consumer.Account;
import com.lanvira.house1consumer.MyApplication;

/**
 * The signed-in session, kept in {@link Account}.
 */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Logs out: clears the tokens, user, room and phone the way the web pages' logout does.
     */
    public void clear() {
        Account.setLoginOut(MyApplication.getInstance(), null, null, null, null, null, 0, null, "", "");
    }
}
