/* Part of the backend stand-in (see StandInServer): the endpoints of one area, with their state. */
package standin.server;

public class MatchRoutes {
    private final StandInServer server;

    MatchRoutes(StandInServer server) {
        this.server = server;
    }
}
