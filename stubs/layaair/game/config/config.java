// Stand-in for the LayaAir engine's config: the key=value lines of config.ini; CheckNetwork=1
// turns network checking on.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config {
    private static final config instance = new config();
    private final Properties properties = new Properties();
    public boolean m_bCheckNetwork;

    public static config GetInstance() {
        return instance;
    }

    public void init(InputStream stream) {
        properties.clear();
        if (stream != null) {
            try (InputStream in = stream) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        m_bCheckNetwork = "1".equals(getProperty("CheckNetwork", "0"));
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue).trim();
    }
}
