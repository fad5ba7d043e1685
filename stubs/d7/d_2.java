// Stand-in for Firebase Remote Config's set-settings task (not served here).
package d7;

import java.util.concurrent.Callable;

public final class d_2 implements Callable<Void> {
    public final f_2 config;
    public final k_2 settings;

    public d_2(f_2 config, k_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
