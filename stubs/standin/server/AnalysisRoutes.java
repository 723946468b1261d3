/* Part of the backend stand-in (see StandInServer): the endpoints of one area, with their state. */
package standin.server;

public class AnalysisRoutes {
    private final StandInServer server;

    AnalysisRoutes(StandInServer server) {
        this.server = server;
    }
}
