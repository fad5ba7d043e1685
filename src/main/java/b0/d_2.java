package b0;

import com.galmetra.boxingroundintervaltimer.LoadingScreen;

/**
 * With no permission to ask for, completes the permission step 443 (R8 merged it into this
 * package).
 */
public final class d_2 {

    public static void d(LoadingScreen screen, String[] permissions, int[] grantResults) {
        screen.onRequestPermissionsResult(443, permissions, grantResults);
    }
}
