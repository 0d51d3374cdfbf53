// Stand-in for androidx.navigation's NavController, as the app's build of it is called: it reads a nav host's
// graph, shows the fragment of the destination it navigates to in the host, and tells its listeners (a(listener)).
package androidx.navigation;

import android.app.Fragment;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NavController {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public interface OnDestinationChangedListener {
        /**
         * Takes two arguments here; androidx also passes the destination's arguments Bundle.
         */
        void onDestinationChanged(NavController controller, Destination destination);
    }

    /** A fragment destination of the graph. */
    public static final class Destination {
        public final int id;
        public final CharSequence label;
        final String className;

        Destination(int id, CharSequence label, String className) {
            this.id = id;
            this.label = label;
            this.className = className;
        }
    }

    public final int startDestination;

    private final Fragment host;

    private final Map<Integer, Destination> destinations = new HashMap<>();

    private final List<OnDestinationChangedListener> listeners = new CopyOnWriteArrayList<>();

    private Destination current;

    /** Reads the graph: its start destination and its fragment destinations. */
    public NavController(Fragment host, int graphResId) {
        this.host = host;
        Resources resources = host.getResources();
        int start = 0;
        try (XmlResourceParser parser = resources.getXml(graphResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("navigation".equals(parser.getName())) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if ("startDestination".equals(parser.getAttributeName(i))) {
                            start = parser.getAttributeResourceValue(i, 0);
                        }
                    }
                } else if ("fragment".equals(parser.getName())) {
                    int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                    // A fragment with no label, or with a literal text label rather than a
                    // resource, makes getText(0) throw here, whereas androidx accepts a literal
                    // label and leaves a missing one null.
                    CharSequence label = resources.getText(parser.getAttributeResourceValue(ANDROID, "label", 0));
                    destinations.put(id, new Destination(id, label, parser.getAttributeValue(ANDROID, "name")));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException("Cannot read the navigation graph " + graphResId, e);
        }
        startDestination = start;
    }

    /** Adds a listener, and tells it the current destination at once. */
    public void a(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (current != null) {
            listener.onDestinationChanged(this, current);
        }
    }

    public void removeOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.remove(listener);
    }

    /** Shows the destination's fragment in the host, and tells the listeners. */
    public void navigate(int destinationId) {
        Destination destination = destinations.get(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation destination " + destinationId + " is unknown to this NavController");
        }
        Fragment fragment = Fragment.instantiate(host.getActivity(), destination.className);
        // Commits a plain replace with no back stack entry, whereas androidx NavController keeps a
        // back stack that popBackStack and Back walk.
        host.getChildFragmentManager().beginTransaction().replace(host.getId(), fragment).commit();
        current = destination;
        for (OnDestinationChangedListener listener : listeners) {
            listener.onDestinationChanged(this, destination);
        }
    }
}
