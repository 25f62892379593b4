/*
 * Sets up the whole process once at startup: it hands the app context to BasicConfig and the
 * utilcode Utils, points UriProvider at a server URL, and registers the core implementations that
 * screens later look up through CoreManager.getCore. The server URL is read from the default
 * shared preferences under server_url, and the string resource is used when no value is stored.
 */
package com.talvevex.xyy;

import android.app.Application;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.Utils;
import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.AuthCoreImpl;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.friends.IMakeFriendCore;
import com.pelridor.xchat_core.friends.MakeFriendCoreImpl;
import com.pelridor.xchat_core.im.message.IIMMessageCore;
import com.pelridor.xchat_core.im.message.IMMessageCoreImpl;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.UserCoreImpl;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.talvevex.xml.R;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BasicConfig.INSTANCE.setAppContext(this);
        Utils.init(this);
        UriProvider.init(PreferenceManager.getDefaultSharedPreferences(this)
                .getString("server_url", getString(R.string.server_url)));
        // Each interface maps to one implementation. Calls such as
        // CoreManager.getCore(IAuthCore.class) in MainActivity and BaseMvpFragment depend on this
        // registration having run first.
        CoreManager.registerCore(IAuthCore.class, new AuthCoreImpl());
        CoreManager.registerCore(IUserCore.class, new UserCoreImpl());
        CoreManager.registerCore(IMakeFriendCore.class, new MakeFriendCoreImpl());
        CoreManager.registerCore(IIMMessageCore.class, new IMMessageCoreImpl());
    }
}
