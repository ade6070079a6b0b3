// Stand-in for the LayaAir engine's bridge to the game's script. The script is absent here, so a
// call back to it is logged: the class, the method name and the value that would reach it.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("ExportJavaFunction", cls.getSimpleName() + "." + method + "(" + value + ")");
    }
}
