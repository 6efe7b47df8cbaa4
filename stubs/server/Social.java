// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the social requests, handed to their areas.
package server;

import java.io.IOException;
import java.util.Map;

import server.StubWorld.Hero;

/**
 * The requests of chat (1), invitations and teams (2), mail and gifts (20, 21, 22), schools (24,
 * 25, 26), relations (40) and marriage (97), from a character
 * logged in on the connection. What the areas have for other players (chat lines, invitations)
 * goes to their connections once the request is answered.
 */
final class Social {
    private Social() {
    }

    static byte[] answer(GameServerStub server, Hero hero, Map<String, String> request) throws IOException {
        if (hero == null) {
            return null;
        }
        StubWorld world = server.world;
        byte[] reply;
        switch (request.getOrDefault("r", "")) {
            case "1":
                world.chat.said(hero, request.get("msg"));
                reply = null;
                break;
            case "2":
                if (number(request, "type") == 7) {
                    Trade.answer(world, hero, request);
                } else {
                    world.team.request(hero, number(request, "op"), number(request, "type"), number(request, "tid"),
                            Long.parseLong(request.getOrDefault("rid", "-1")), number(request, "marryType"));
                }
                reply = null;
                break;
            case "20":
                reply = world.mail.list(hero, number(request, "type"), number(request, "page"));
                break;
            case "21":
                reply = world.mail.send(hero, request.getOrDefault("att", ""), request.getOrDefault("msg", ""));
                break;
            case "22":
                reply = world.mail.act(hero, number(request, "op"), number(request, "id"));
                break;
            case "24":
                reply = world.school.own(hero);
                break;
            case "25":
                reply = world.school.mentors(hero, number(request, "page"));
                break;
            case "26":
                reply = world.school.candidates(hero, number(request, "page"));
                break;
            case "40":
                reply = world.relations.page(hero, number(request, "type"), number(request, "page"), number(request, "f"));
                break;
            case "97":
                reply = world.marriage.status(hero);
                break;
            default:
                reply = null;
                break;
        }
        world.chat.deliver(server);
        return reply;
    }

    private static int number(Map<String, String> request, String name) {
        return Chat.number(request.getOrDefault(name, "-1"));
    }
}
