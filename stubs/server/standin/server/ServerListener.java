/*
 * Starts the stand-in server (StandInServer) when a test run starts and stops it when the run
 * finishes; surefire names it in its "listener" property.
 */
package standin.server;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

public class ServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        StandInServer.start();
    }

    @Override
    public void testRunFinished(Result result) {
        StandInServer.stop();
    }
}
