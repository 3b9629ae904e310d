/*
 * Small widget variant that ignores the ids it is given, fetches all ids of its own class and
 * hands them to the parent's onUpdate.
 */
package lantaro.kulver.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

public class DictWidgetProviderSmall extends DictWidgetProviderNormal {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        ComponentName dictWidget = new ComponentName(context, DictWidgetProviderSmall.class);
        int[] widgetIdArray = appWidgetManager.getAppWidgetIds(dictWidget);
        super.onUpdate(context, appWidgetManager, widgetIdArray);
    }
}
