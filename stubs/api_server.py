#!/usr/bin/env python3
"""Local stand-in for the app's GraphQL API, written from the app's own operations (the Apollo
classes under core_network). It answers each POSTed {operationName, variables, query} by its
operationName, computing the answer from api_data.json: tournaments, teams with players and coaches,
matches (days are offsets from the day the server starts) with events, line-ups, statistics,
broadcast messages, tables and chats. An unknown id answers null where the app reads a missing
object. Also serves GET /img/<name>.png, a small solid image used as logo, photo and flag, and the
REST paths of the older screens (REST, below), computed from the same data.
Python 3 standard library only. Usage: python3 stubs/api_server.py [port]  (or PORT; default 8765)
"""
import datetime as dt, json, os, re, struct, sys, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl
from zoneinfo import ZoneInfo

PORT = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("PORT", 8765))
BASE = f"http://127.0.0.1:{PORT}"
D = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "api_data.json")))
START = dt.datetime.now(dt.timezone.utc).replace(second=0, microsecond=0)
TOUR = {t["id"]: t for t in D["tournaments"]}
SEASONS = {s["id"]: dict(s, tournament=t["id"]) for t in D["tournaments"] for s in t["seasons"]}
TEAMS = {t["id"]: t for t in D["teams"]}
MATCHES = {m["id"]: m for m in D["matches"]}
POS = {"G": "GK", "D": "DF", "M": "MF", "F": "FW"}
GOALS = ("G", "PG", "OG")
LOCK = threading.Lock()
ME = "me"  # the user whom a request acts as: "me" on GraphQL, the X-Auth-Token session's user (or None) on REST


class GraphQLError(Exception):
    """Answered as a GraphQL errors entry, beside the data it still has."""
    def __init__(self, message, data=None):
        super().__init__(message)
        self.data = data


def img(name):
    return f"{BASE}/img/{name}.png"


def person(full, pid):
    name, nat = full.split("/")
    first, last = name.split(" ", 1)
    return {"id": pid, "first": first, "last": last, "short": f"{first[0]}. {last}", "nat": nat}


def squad(team):
    """Players by shirt number: 1..11 start in the team's formation, 12 and 13 are substitutes."""
    lines = [1] + [int(n) for n in team["formation"].split("-")]
    codes = ["G"] + ["D"] + ["M"] * (len(lines) - 3) + ["F"]
    out, n = {}, 0
    for li, (count, code) in enumerate(zip(lines, codes)):
        for i in range(count):
            n += 1
            p = person(team["players"][n - 1], f"{team['id']}{n:02d}")
            y = 8 + li * 84 / (len(lines) - 1)
            out[n] = dict(p, number=n, pos=POS[code], xy=(round(100 * (i + 1) / (count + 1), 1), round(y, 1)))
    for n in range(12, len(team["players"]) + 1):
        out[n] = dict(person(team["players"][n - 1], f"{team['id']}{n:02d}"), number=n, pos="MF" if n == 12 else "FW", xy=None)
    return out


SQUADS = {tid: squad(t) for tid, t in TEAMS.items()}
PLAYERS = {p["id"]: dict(p, team=tid) for tid, s in SQUADS.items() for p in s.values()}


def kickoff(m):
    if m["status"] == "LIVE":
        return START - dt.timedelta(minutes=m["minute"] + (15 if m["minute"] > 45 else 0))
    h, mi = map(int, m["time"].split(":"))
    return START.replace(hour=h, minute=mi) + dt.timedelta(days=m["day"])


def events(m):
    """Parsed events: minute, kind, side, the player's id, the second player's id (assist, player on)."""
    out, order = [], 0
    for e in m.get("events", []):
        p = e.split()
        if p[0] == "P":
            order += 1
            side, num, ok = p[1], int(p[2]), p[3] == "1"
            out.append(dict(minute=120, kind="P", side=side, player=SQUADS[m[side_key(side)]][num]["id"], scored=ok, order=order))
            continue
        minute, kind, side, nums = int(p[0]), p[1], p[2], [int(x) for x in p[3:]]
        owner = m[side_key(other(side) if kind == "OG" else side)]
        ids = [SQUADS[owner][n]["id"] for n in nums]
        out.append(dict(minute=minute, kind=kind, side=side, player=ids[0], second=ids[1] if len(ids) > 1 else None))
    return out


def play(m):
    """The events in order of play, with a half-time marker once the first half is over."""
    half = m["status"] == "ENDED" or m.get("minute", 0) > 45
    return sorted(events(m) + ([{"minute": 45.5, "kind": "HT"}] if half else []), key=lambda e: e["minute"])


def side_key(side):
    return "home" if side == "h" else "away"


def other(side):
    return "a" if side == "h" else "h"


def score(m):
    if m["status"] in ("NOT_STARTED", "POSTPONED"):
        return None
    ev = events(m)
    goals = {s: sum(1 for e in ev if e["kind"] in GOALS and e["side"] == s) for s in "ha"}
    pens = {s: sum(1 for e in ev if e["kind"] == "P" and e["side"] == s and e["scored"]) for s in "ha"}
    return goals, pens, any(e["kind"] == "P" for e in ev)


def team_ref(tid):
    t = TEAMS[tid]
    return {"id": tid, "name": t["name"], "logo": {"main": img("team-" + tid)}}


def side_short(m, side):
    s = score(m)
    out = {"__typename": "statTeamMatch", "team": team_ref(m[side_key(side)])}
    if s:
        out.update(score=s[0][side], penaltyScore=s[1][side])
    return out


def teaser(m):
    s = score(m)
    return {"__typename": "statMatch", "id": m["id"], "currentMinute": m.get("minute"),
            "scheduledAtStamp": int(kickoff(m).timestamp()), "hadPenalties": bool(s and s[2]), "dateOnly": False,
            "isUserSubscribed": False, "matchStatus": m["status"], "home": side_short(m, "h"), "away": side_short(m, "a")}


def stat_player(pid):
    p = PLAYERS[pid]
    return {"__typename": "statPlayer", "id": pid, "name": p["short"], "firstName": p["first"], "lastName": p["last"],
            "displayName": {"value": p["short"]},
            "tag": {"__typename": "Tag", "id": "tag-" + pid, "name": {"value": f"{p['first']} {p['last']}"},
                    "firstName": {"value": p["first"]}, "lastName": {"value": p["last"]}}}


def timeline(m):
    """Timeline items of MatchEventsFragment, in the order of play."""
    s = score(m)
    if not s:
        return []
    items = [{"timeline": "MATCH_STARTED", "details": {"start": {"text": "Kick-off"}}}]
    half = [sum(1 for e in events(m) if e["kind"] in GOALS and e["minute"] <= 45 and e["side"] == x) for x in "ha"]
    for e in play(m):
        k, team = e["kind"], side_key(e.get("side", "h"))
        if k == "HT":
            items.append({"timeline": "BREAK_START", "details": {"breakInfo": {"text": f"Half-time {half[0]}:{half[1]}"}}})
        elif k in GOALS:
            g = {"__typename": "statScoreChange", "scorer": stat_player(e["player"]), "team": team, "minute": e["minute"],
                 "type": {"G": "regular", "PG": "penalty", "OG": "own_goal"}[k]}
            if e["second"]:
                g["assist"] = stat_player(e["second"])
            items.append({"timeline": "SCORE_CHANGE", "details": {"goal": g}})
        elif k == "S":
            items.append({"timeline": "SUBSTITUTION", "details": {"substitution": {
                "__typename": "statSubstitution", "outPlayer": stat_player(e["player"]), "inPlayer": stat_player(e["second"]),
                "team": team, "minute": e["minute"]}}})
        elif k == "YR":
            items.append({"timeline": "YELLOW_RED_CARD", "details": {"yellowRed": {
                "__typename": "statYellowRedCard", "player": stat_player(e["player"]), "team": team, "matchTime": e["minute"]}}})
        elif k in ("Y", "R"):
            key, kind = ("yellowCard", "statYellowCard") if k == "Y" else ("redCard", "statRedCard")
            items.append({"timeline": "YELLOW_CARD" if k == "Y" else "RED_CARD", "details": {key: {
                "__typename": kind, "player": stat_player(e["player"]), "team": team, "minute": e["minute"]}}})
        elif k == "I":
            items.append({"timeline": "INJURY", "details": {"injury": {"player": stat_player(e["player"]), "team": team, "minute": e["minute"]}}})
        elif k == "P":
            items.append({"timeline": "PENALTY_SHOOTOUT", "details": {"penalty": {
                "__typename": "statPenaltyShootout", "player": stat_player(e["player"]),
                "status": "SCORED" if e["scored"] else "MISSED", "team": team, "order": e["order"]}}})
    if m["status"] == "ENDED":
        items.append({"timeline": "MATCH_ENDED", "details": {"end": {"text": "Full-time %d:%d" % (s[0]["h"], s[0]["a"])}}})
    return items


STAT_NAMES = ["POSSESSION", "SHOTS", "SHOTS_ON_TARGET", "CORNER_KICKS", "FOULS"]


def statistics(m):
    if "stats" not in m:
        return []
    st, ev = m["stats"], events(m)
    out = [{"type": n, "homeValue": st[2 * i], "awayValue": st[2 * i + 1]} for i, n in enumerate(STAT_NAMES)]
    for name, kinds in (("YELLOW_CARDS", ("Y", "YR")), ("RED_CARDS", ("R", "YR"))):
        out.append(dict(zip(("type", "homeValue", "awayValue"), (name, *[sum(1 for e in ev if e["kind"] in kinds and e["side"] == s) for s in "ha"]))))
    return out


def broadcast(m):
    """Text commentary, newest first, made from the match's events."""
    home, away = TEAMS[m["home"]]["name"], TEAMS[m["away"]]["name"]
    name = lambda pid: "%s %s" % (PLAYERS[pid]["first"], PLAYERS[pid]["last"])
    s, out, goals = score(m), [], {"h": 0, "a": 0}
    if not s:
        return []
    out.append(("1st half", "0'", f"Kick-off: {home} v {away}.", "ATTENTION", False))
    for e in play(m):
        k = e["kind"]
        period = "Penalties" if k == "P" else "1st half" if e["minute"] <= 45 else "2nd half"
        t = "" if k == "P" else f"{e['minute']}'"
        team = TEAMS[m[side_key(e.get("side", "h"))]]["name"]
        if k == "HT":
            out.append(("1st half", "45'", "Half-time.", "ATTENTION", False))
        elif k in GOALS:
            goals[e["side"]] += 1
            how = {"G": "", "PG": " from the penalty spot", "OG": " (own goal)"}[k]
            assist = f", assisted by {name(e['second'])}" if e.get("second") else ""
            out.append((period, t, f"Goal for {team}! {name(e['player'])}{how}{assist}. {goals['h']}:{goals['a']}", "GOAL", True))
        elif k == "S":
            out.append((period, t, f"{team} change: {name(e['second'])} replaces {name(e['player'])}.", "SUBSTITUTION", False))
        elif k in ("Y", "R", "YR"):
            card = {"Y": ("Yellow card", "YELLOW_CARD"), "R": ("Red card", "RED_CARD"), "YR": ("Second yellow, sent off", "YELLOW_RED_CARD")}[k]
            out.append((period, t, f"{card[0]}: {name(e['player'])} ({team}).", card[1], k != "Y"))
        elif k == "I":
            out.append((period, t, f"{name(e['player'])} ({team}) is down injured.", "ATTENTION", False))
        elif k == "P":
            out.append((period, t, f"{name(e['player'])} ({team}) {'scores' if e['scored'] else 'misses'} in the shoot-out.", "GOAL" if e["scored"] else "EMPTY", e["scored"]))
    if m["status"] == "ENDED":
        pens = f" ({s[1]['h']}:{s[1]['a']} on penalties)" if s[2] else ""
        out.append(("2nd half", "90'", f"Full-time: {home} {s[0]['h']}:{s[0]['a']} {away}{pens}.", "ATTENTION", True))
    return [{"id": f"{m['id']}-{i}", "period": p, "time": t, "text": x, "type": ty, "important": imp}
            for i, (p, t, x, ty, imp) in reversed(list(enumerate(out)))]


def table(season_id, last_round=None, only=None):
    """Standings of a league season from its ended matches (up to last_round when given; only home or away ones with only "h" or "a")."""
    rows = {tid: dict(played=0, win=0, draw=0, loss=0, goalsFor=0, goalsAgainst=0, points=0) for tid in SEASONS[season_id]["teams"]}
    for m in D["matches"]:
        if m["season"] != season_id or m["status"] != "ENDED" or (last_round and m["round"] > last_round):
            continue
        g = score(m)[0]
        for side, tid in (("h", m["home"]), ("a", m["away"])):
            if only and side != only:
                continue
            r, f, a = rows[tid], g[side], g[other(side)]
            r["played"] += 1; r["goalsFor"] += f; r["goalsAgainst"] += a
            res = "win" if f > a else "draw" if f == a else "loss"
            r[res] += 1; r["points"] += {"win": 3, "draw": 1, "loss": 0}[res]
    order = sorted(rows, key=lambda t: (-rows[t]["points"], rows[t]["goalsAgainst"] - rows[t]["goalsFor"], -rows[t]["goalsFor"], TEAMS[t]["name"]))
    return [dict(rows[t], rank=i + 1, teamId=t) for i, t in enumerate(order)]


def match_field(key, build):
    """Resolves the match named by the variables; null for an unknown id."""
    def op(v):
        m = MATCHES.get(str(v.get("matchId", v.get("id"))))
        return {"stat": {"football": {key: build(m, v) if m else None}}}
    return op


def header(m, v):
    return {"id": m["id"], "matchStatus": m["status"], "scheduledAtStamp": int(kickoff(m).timestamp()), "isUserSubscribed": False,
            "tournament": {"name": TOUR[m["tournament"]]["name"]}, "home": side_short(m, "h"), "away": side_short(m, "a")}


def stats_tab(m, v):
    return {"id": m["id"], "home": side_short(m, "h"), "away": side_short(m, "a"), "statistics": statistics(m)}


def home_tab(m, v):
    return {"__typename": "statMatch", "id": m["id"], "matchStatus": m["status"], "scheduledAtStamp": int(kickoff(m).timestamp()),
            "home": side_short(m, "h"), "away": side_short(m, "a"), "statistics": statistics(m), "items": timeline(m)}


def preview(m):
    t, h, a = TOUR[m["tournament"]], TEAMS[m["home"]], TEAMS[m["away"]]
    text = f"{h['name']} v {a['name']}: {m['roundName']}, {t['name']}."
    if t["format"] == "league":
        pos = {r["teamId"]: r for r in table(m["season"])}
        text += " In the table: " + ", ".join("%s %d pts (#%d)" % (x["short"], pos[x["id"]]["points"], pos[x["id"]]["rank"]) for x in (h, a)) + "."
    return text


def op_home_tab(v):
    out = match_field("match", home_tab)(v)
    m = MATCHES.get(str(v.get("matchId")))
    out["page"] = {"matchPage": {"content": preview(m)} if m else None}
    return out


def table_tab(m, v):
    season = SEASONS[m["season"]]
    t = TOUR[season["tournament"]]
    rnd = {"__typename": "statRound", "id": str(m["round"]), "name": m["roundName"],
           "roundMatches": [{"__typename": "statMatch", "id": x["id"], "matchPeriodScores": {"periodScores": {"items": period_scores(x)}}}
                            for x in D["matches"] if x["round"] == m["round"]]}
    if t["format"] == "league":
        rnd["teamStanding"] = {"total": [dict({k: r[k] for k in r if k != "teamId"}, __typename="statTeamStandingLine",
                                              team={"id": r["teamId"], "name": TEAMS[r["teamId"]]["name"], "picture": {"main": img("team-" + r["teamId"])}})
                                         for r in table(m["season"])]}
    return {"round": rnd, "season": {"tournament": {"name": t["name"]}, "brackets": brackets(season["id"]) if t["format"] == "cup" else []},
            "home": {"team": {"id": m["home"]}}, "away": {"team": {"id": m["away"]}}}


def period_scores(m):
    s = score(m)
    if not s:
        return []
    out = [{"type": "REGULAR_PERIOD", "homeScore": s[0]["h"], "awayScore": s[0]["a"]}]
    return out + ([{"type": "PENALTIES", "homeScore": s[1]["h"], "awayScore": s[1]["a"]}] if s[2] else [])


def brackets(season_id):
    layers = {}
    for m in D["matches"]:
        if m["season"] == season_id:
            layers.setdefault((m["round"], m["roundName"]), []).append(m)
    def node(m):
        s = score(m)
        win = None
        if s and m["status"] == "ENDED":
            (h, a) = (s[1]["h"], s[1]["a"]) if s[0]["h"] == s[0]["a"] else (s[0]["h"], s[0]["a"])
            win = {"team": {"id": m["home"] if h > a else m["away"]}}
        side = lambda k, sd: {"score": s[0][sd] if s else 0, "team": {"__typename": "statTeam", "id": m[k], "name": TEAMS[m[k]]["name"]}}
        return {"value": {"__typename": "statMatch", "id": m["id"], "scheduledAt": kickoff(m).isoformat(), "winnerTeam": win,
                          "home": side("home", "h"), "away": side("away", "a"), "matchStatus": m["status"],
                          "hadPenalties": bool(s and s[2]), "periodScore": period_scores(m)}}
    return [{"__typename": "statBracket", "layers": [{"round": {"id": str(r), "name": n}, "nodes": [node(m) for m in ms]}
                                                     for (r, n), ms in sorted(layers.items())]}]


def squad_player(p):
    return {"id": p["id"], "firstName": p["first"], "middleName": p["short"], "lastName": p["last"], "number": str(p["number"]),
            "team": {"name": img("player-" + p["id"]), "details": {"firstName": p["first"], "lastName": p["last"], "score": {"value": int(p["id"])}}},
            "stats": [{"countryName": p["nat"], "flag": {"url": img("flag-" + p["nat"])}}]}


def squad_side(m, side):
    tid = m[side_key(side)]
    team, players, ev = TEAMS[tid], SQUADS[tid], events(m)
    started = m["status"] in ("LIVE", "ENDED")
    subs = {e["second"]: e["player"] for e in ev if e["kind"] == "S"}
    goals = [e["player"] for e in ev if e["kind"] in ("G", "PG")]

    def entry(p):
        out = {"name": str(p["number"]), "positionCode": p["pos"], "isStarting": p["number"] <= 11, "isSubstitute": p["number"] > 11,
               "playerRef": {"player": squad_player(p)}, "groups": [], "events": []}
        if p["xy"]:
            out["score"] = {"score": {"first": p["xy"][0], "second": p["xy"][1]}}
        if p["id"] in subs:
            q = PLAYERS[subs[p["id"]]]
            out["events"] = [{"player": {"name": q["id"], "firstName": q["first"], "secondName": q["short"], "lastName": q["last"]}}]
        if started:
            out["groups"] = [{"nameHolder": {"text": img("team-" + tid)}, "items": [{"name": "Goals", "value": str(goals.count(p["id"]))}]}]
        return out

    coach = person(team["coach"], "c" + tid)
    return {"__typename": "statTeamMatch",
            "team": {"__typename": "statTeam", "id": tid, "name": team["name"], "logo": {"url": img("team-" + tid)}},
            "data": {"isStarted": started,
                     "teams": {"home": {"teamRef": {"id": m["home"]}, "teamName": {"text": TEAMS[m["home"]]["formation"]}},
                               "away": {"name": {"text": TEAMS[m["away"]]["formation"]}}},
                     "lineups": {"entries": [entry(p) for p in players.values()]},
                     "info": {"matchInfo": {"id": coach["id"], "firstName": coach["first"], "secondName": coach["short"], "lastName": coach["last"],
                                            "team": {"name": img("coach-" + tid)},
                                            "events": [{"player": {"firstName": coach["nat"], "flag": img("flag-" + coach["nat"])}}]}}},
            "status": {"text": team["formation"]}}


def squad_tab(m, v):
    return {"__typename": "statMatch", "id": m["id"], "matchStatus": m["status"], "scheduledAtStamp": int(kickoff(m).timestamp()),
            "home": squad_side(m, "h"), "away": squad_side(m, "a"), "items": timeline(m)}


def op_broadcast(v):
    m = MATCHES.get(str(v.get("matchId")))
    return {"broadcast": {"match": {"__typename": "BroadcastMatch", "messages": broadcast(m)} if m else None},
            "stat": {"football": {"match": {"status": m["status"]} if m else None}}}


def zone(name):
    try:
        return ZoneInfo(name)
    except Exception:
        n = name.upper().replace("GMT", "").replace("UTC", "")
        try:
            sign = -1 if n.startswith("-") else 1
            h, _, mi = n.lstrip("+-").partition(":")
            return dt.timezone(sign * dt.timedelta(hours=int(h or 0), minutes=int(mi or 0)))
        except ValueError:
            return dt.timezone.utc


def op_match_center(v):
    try:
        day = dt.date.fromisoformat(v["date"])
    except (KeyError, TypeError, ValueError):
        raise GraphQLError("date must be yyyy-MM-dd", {"stat": {"football": {"stat_matchesByDate": None}}})
    tz = zone(v.get("timezone") or "UTC")
    found = [m for m in D["matches"] if kickoff(m).astimezone(tz).date() == day]
    groups = []
    for t in D["tournaments"]:
        ms = sorted((m for m in found if m["tournament"] == t["id"]), key=kickoff)
        if ms:
            groups.append({"tournament": {"__typename": "statTournament", "id": t["id"], "name": t["name"], "tag": {"id": "tag-t" + t["id"]},
                                          "logo": {"main": img("tournament-" + t["id"])}},
                           "matches": [teaser(m) for m in ms]})
    return {"stat": {"football": {"stat_matchesByDate": {"__typename": "matchCenterResult",
                                                         "liveMatchesCount": sum(m["status"] == "LIVE" for m in found),
                                                         "sortedTournaments": groups}}}}


def team_seasons(tid):
    """The (tournament, season) pairs a team plays in, newest season first."""
    return sorted(((t, s) for t in D["tournaments"] for s in t["seasons"] if tid in s["teams"]), key=lambda p: -p[1]["year"])


def rounds(season_id):
    return sorted({(m["round"], m["roundName"]) for m in D["matches"] if m["season"] == season_id})


def op_team_seasons(v):
    tid = v.get("teamId")
    team = {"id": tid, "seasons": [{"id": s["id"], "name": s["name"], "year": s["year"], "tournament": {"id": t["id"], "name": t["name"]},
                                    "rounds": [{"id": str(r)} for r, _ in rounds(s["id"])]} for t, s in team_seasons(tid)]}
    return {"stat": {"football": {"team": team if tid in TEAMS else None}}}


def op_team_information(v):
    tid = v.get("id")
    if tid not in TEAMS:
        return {"stat": {"football": {"stat_team": None}}, "tagQueries": {"recommendationList": None}}
    t = TEAMS[tid]
    current = [(tt, s) for tt, s in team_seasons(tid) if s is tt["seasons"][0]]
    main = current[0] if current else None
    rank = next((r["rank"] for r in table(main[1]["id"]) if r["teamId"] == tid), None) if main and main[0]["format"] == "league" else None
    return {"stat": {"football": {"stat_team": {
        "__typename": "statTeam", "id": tid, "name": t["name"], "logo": img("team-" + tid), "type": t["type"],
        "country": {"id": t["country"].lower(), "name": t["country"], "flag": img("flag-" + t["country"])},
        "currentTournaments": [{"id": tt["id"], "name": tt["name"], "logo": img("tournament-" + tt["id"])} for tt, _ in current], "rank": rank}}},
        "tagQueries": {"recommendationList": {"__typename": "RecommendationTags",
                                              "clubs": [{"id": x} for x in (main[1]["teams"] if main else []) if x != tid]}}}


def op_team_rank(v):
    tid, tour = v.get("teamId"), TOUR.get(v.get("tournamentId"))
    history = []
    if tour and tour["format"] == "league" and tid in tour["seasons"][0]["teams"]:
        season = tour["seasons"][0]["id"]
        for week, (r, _) in enumerate(rounds(season), 1):
            if any(m["round"] == r and m["status"] == "ENDED" for m in D["matches"]):
                row = next(x for x in table(season, r) if x["teamId"] == tid)
                history.append({"week": week, "position": row["rank"], "points": row["points"]})
    return {"stat": {"football": {"team": {"rankHistory": history} if tid in TEAMS else None}}}


def ranked(values, limit):
    """Highest value first; equal values share a rank (1, 2, 2, 4)."""
    values.sort(key=lambda x: (-x[1], x[0]))
    out = []
    for i, (key, value) in enumerate(values[:limit] if limit else values):
        rank = out[-1][2] if out and out[-1][1] == value else i + 1
        out.append((key, value, rank))
    return out


def player_stats(season_id):
    """Per player: matches, minutes, goals, assists, yellow and red cards in the season's ended matches."""
    st = {}
    for m in D["matches"]:
        if m["season"] != season_id or m["status"] != "ENDED":
            continue
        ev = events(m)
        off = {e["player"]: e["minute"] for e in ev if e["kind"] in ("S", "R", "YR")}
        on = {e["second"]: e["minute"] for e in ev if e["kind"] == "S"}
        for side in "ha":
            for p in SQUADS[m[side_key(side)]].values():
                if p["number"] <= 11 or p["id"] in on:
                    x = st.setdefault(p["id"], dict.fromkeys(("MATCHES_PLAYED", "MINUTES_PLAYED", "GOALS", "ASSISTS", "YELLOW_CARDS", "RED_CARDS"), 0))
                    x["MATCHES_PLAYED"] += 1
                    x["MINUTES_PLAYED"] += off.get(p["id"], 90) - on.get(p["id"], 0)
        for e in ev:
            for key, kinds, who in (("GOALS", ("G", "PG"), "player"), ("ASSISTS", ("G", "PG"), "second"),
                                    ("YELLOW_CARDS", ("Y", "YR"), "player"), ("RED_CARDS", ("R", "YR"), "player")):
                if e["kind"] in kinds and e.get(who) in st:
                    st[e[who]][key] += 1
    return st


def op_player_rankings(v):
    if v.get("seasonId") not in SEASONS:
        return {"stat": {"football": {"playerRankings": None}}}
    attr, teams = v.get("attribute"), v.get("teams") or []
    values = []
    for pid, x in player_stats(v["seasonId"]).items():
        if (not teams or PLAYERS[pid]["team"] in teams) and x.get(attr):
            values.append((pid, round(x[attr] / x["MATCHES_PLAYED"], 2) if v.get("perGame") else float(x[attr])))
    return {"stat": {"football": {"playerRankings": [
        {"player": {"id": pid, "name": "%s %s" % (PLAYERS[pid]["first"], PLAYERS[pid]["last"]), "photo": img("player-" + pid),
                    "team": {"name": TEAMS[PLAYERS[pid]["team"]]["name"]}}, "value": value, "rank": rank}
        for pid, value, rank in ranked(values, v.get("limit"))]}}}


def op_team_rankings(v):
    if v.get("seasonId") not in SEASONS:
        return {"stat": {"football": {"teamRankings": None}}}
    attr, st = v.get("attribute"), {}
    for m in D["matches"]:
        if m["season"] != v["seasonId"] or m["status"] != "ENDED":
            continue
        g, ev, raw = score(m)[0], events(m), m.get("stats", [0] * 10)
        for i, side in enumerate("ha"):
            x = st.setdefault(m[side_key(side)], dict.fromkeys(("played", "GOALS", "GOALS_CONCEDED", "POSSESSION", "SHOTS", "YELLOW_CARDS", "RED_CARDS"), 0))
            x["played"] += 1; x["GOALS"] += g[side]; x["GOALS_CONCEDED"] += g[other(side)]
            x["POSSESSION"] += raw[i]; x["SHOTS"] += raw[2 + i]
            x["YELLOW_CARDS"] += sum(1 for e in ev if e["side"] == side and e["kind"] in ("Y", "YR"))
            x["RED_CARDS"] += sum(1 for e in ev if e["side"] == side and e["kind"] in ("R", "YR"))
    per_game = v.get("perGame") or attr == "POSSESSION"  # possession is always an average
    values = [(tid, round(x[attr] / x["played"], 2) if per_game else float(x[attr])) for tid, x in st.items() if attr in x]
    return {"stat": {"football": {"teamRankings": [
        {"team": {"id": tid, "name": TEAMS[tid]["name"], "logo": img("team-" + tid)}, "value": value, "rank": rank}
        for tid, value, rank in ranked(values, v.get("limit"))]}}}


def op_matches(v):
    """A team's matches of a season are asked for by the season's name, which covers all its tournaments."""
    team = v.get("teamId") or (PLAYERS[v["playerId"]]["team"] if v.get("playerId") in PLAYERS else None)
    found = [m for m in D["matches"]
             if (not v.get("tournamentId") or m["tournament"] == v["tournamentId"]) and (not v.get("seasonId") or v["seasonId"] in (m["season"], SEASONS[m["season"]]["name"]))
             and (not team or team in (m["home"], m["away"])) and not (v.get("playerId") and not team)
             and (not v.get("roundId") or str(m["round"]) == v["roundId"]) and (not v.get("stageId") or stage_id(m["season"]) == v["stageId"])]
    if v.get("popular"):
        soon = START + dt.timedelta(days=3)
        found = [m for m in found if m["status"] == "LIVE" or (m["status"] == "NOT_STARTED" and kickoff(m) < soon)][:6]
    odds = lambda m: [{"bookmaker": b, "home": o[0], "draw": o[1], "away": o[2]} for b, o in m.get("odds", {}).items()]
    return {"stat": {"football": {"matches": [dict(teaser(m), odds=odds(m)) for m in sorted(found, key=kickoff)]}}}


def stage_id(season_id):
    """Each season has one stage: the league's regular season or the cup's knockout stage."""
    return season_id + "-1"


def op_tournament_seasons(v):
    t = TOUR.get(v.get("tournamentId"))
    if not t:
        return {"stat": {"football": {"tournament": None}}}
    def stages(s):
        rs = rounds(s["id"])
        name = "Regular season" if t["format"] == "league" else "Knockout stage"
        return [{"id": stage_id(s["id"]), "name": name, "rounds": [{"id": str(r), "name": n} for r, n in rs]}] if rs else []
    return {"stat": {"football": {"tournament": {"seasons": [
        {"id": s["id"], "name": s["name"], "teams": [{"id": x, "name": TEAMS[x]["name"]} for x in s["teams"]], "stages": stages(s)}
        for s in sorted(t["seasons"], key=lambda s: s["year"])]}}}}


CHATS = {c["id"]: {"id": c["id"], "entity": c["entity"], "title": c["title"], "lastRead": None,
                   "messages": [{"id": x[0], "author": x[1], "name": x[2], "text": x[3], "at": START + dt.timedelta(minutes=x[4]),
                                 "quote": x[5] if len(x) > 5 else None, "deleted": False} for x in c["messages"]]}
         for c in D["chats"]}


def chat_out(c):
    ids = [m["id"] for m in c["messages"]]
    unread = c["messages"][ids.index(c["lastRead"]) + 1:] if c["lastRead"] in ids else c["messages"]
    return {"__typename": "Chat", "id": c["id"], "entityId": c["entity"], "title": c["title"], "image": img(c["id"]),
            "unreadCount": sum(1 for m in unread if m["author"] not in (None, ME) and not m["deleted"]), "lastReadMessageId": c["lastRead"]}


def message_out(c, m):
    return {"__typename": "ChatMessage", "id": m["id"], "chatId": c["id"], "text": None if m["deleted"] else m["text"],
            "author": {"id": m["author"], "name": m["name"], "avatar": img("user-" + m["author"])} if m["author"] else None,
            "createdAtStamp": int(m["at"].timestamp()), "isDeleted": m["deleted"], "isSystem": m["author"] is None}


def find_message(mid):
    return next(((c, m) for c in CHATS.values() for m in c["messages"] if m["id"] == mid), (None, None))


def op_chat_room(v):
    """The chat with the id, else the one of the entity."""
    c = CHATS.get(v.get("chatId")) or next((c for c in CHATS.values() if c["entity"] == v.get("entityId")), None)
    return {"chat": chat_out(c) if c else None}


def op_chat_messages(v, page=20):
    c = CHATS.get(v.get("chatId"))
    if not c:
        return {"chatMessages": None}
    ms = c["messages"][::-1]
    if v.get("before") in [m["id"] for m in ms]:
        ms = ms[[m["id"] for m in ms].index(v["before"]) + 1:]
    items = [dict(message_out(c, m), quoted=message_out(*find_message(m["quote"])) if m["quote"] else None) for m in ms[:page]]
    return {"chatMessages": {"hasMore": len(ms) > page, "items": items}}


def op_send_message(v):
    c, text = CHATS.get(v.get("chatId")), (v.get("text") or "").strip()
    if not c or not text:
        raise GraphQLError("unknown chat" if not c else "empty message")
    m = {"id": "m%d" % (sum(len(x["messages"]) for x in CHATS.values()) + 1), "author": ME, "name": USERS[ME]["name"], "text": text,
         "at": dt.datetime.now(dt.timezone.utc), "quote": None, "deleted": False}
    c["messages"].append(m)
    c["lastRead"] = m["id"]
    return {"sendChatMessage": message_out(c, m)}


def op_delete_message(v):
    c, m = find_message(v.get("messageId"))
    if m:
        m["deleted"] = True
    return {"deleteChatMessage": m is not None}


def op_read_message(v):
    c = CHATS.get(v.get("chatId"))
    ok = bool(c) and v.get("messageId") in [m["id"] for m in c["messages"]]
    if ok:
        c["lastRead"] = v["messageId"]
    return {"setChatMessageRead": ok}


def tournament_out(t):
    """A tournament with its country; a tournament of several countries is international."""
    teams = {x for s in t["seasons"] for x in s["teams"]}
    country = t["country"]
    return {"id": t["id"], "name": t["name"], "logo": img("tournament-" + t["id"]), "tag": {"id": "tag-t" + t["id"]},
            "international": country == "International", "nationalTeams": bool(teams) and all(TEAMS[x]["type"] == "NATIONAL" for x in teams),
            "country": {"id": country.lower(), "name": country, "flag": img("flag-" + country)}}


def op_tournaments(v):
    """All tournaments, or those of the country with the id (a country's name in lower case)."""
    cid = v.get("countryId")
    return {"stat": {"football": {"tournaments": [tournament_out(t) for t in D["tournaments"] if not cid or t["country"].lower() == cid]}}}


def op_search(v):
    """Teams, tournaments and players whose names hold the text, ignoring case; teams first."""
    q = (v.get("query") or "").strip().lower()
    if not q:
        return {"search": {"tags": []}}
    tag = lambda i, tag_id, name, logo, category: {"id": i, "tagId": tag_id, "name": name, "logo": logo, "category": category}
    teams = [tag(t["id"], t["id"], t["name"], img("team-" + t["id"]), "FOOTBALL_TEAM") for t in D["teams"] if q in t["name"].lower()]
    tours = [tag(t["id"], "tag-t" + t["id"], t["name"], img("tournament-" + t["id"]), "FOOTBALL_TOURNAMENT")
             for t in D["tournaments"] if q in t["name"].lower()]
    players = [tag(p["id"], "tag-" + p["id"], f"{p['first']} {p['last']}", img("player-" + p["id"]), "FOOTBALL_PLAYER")
               for p in PLAYERS.values() if q in f"{p['first']} {p['last']}".lower()]
    return {"search": {"tags": teams + tours + players}}

USERS = {u["id"]: dict(u) for u in D.get("users", [])}
NAME_MAX = 30


def user_out(u):
    return {"__typename": "User", "id": u["id"], "name": u["name"], "avatar": img("user-" + u["id"]), "bio": u["bio"] or None,
            "country": u["country"], "createdAt": (START + dt.timedelta(days=u["registered"])).strftime("%Y-%m-%d")}


def op_user(v):
    u = USERS.get(v.get("id"))
    return {"user": user_out(u) if u else None}


def op_update_user(v):
    """Saves name and bio; a blank name or one over NAME_MAX characters is refused."""
    u, name = USERS.get(v.get("id")), (v.get("name") or "").strip()
    if u and not 0 < len(name) <= NAME_MAX:
        raise GraphQLError("invalid name")
    if u:
        u.update(name=name, bio=(v.get("bio") or "").strip())
    return {"updateUser": user_out(u) if u else None}


def op_delete_user(v):
    return {"deleteUser": USERS.pop(v.get("userId"), None) is not None}


CONTENT = D.get("content", {})
BLOGS = {b["id"]: b for b in CONTENT.get("blogs", [])}
NEWS = {n["id"]: dict(n, comments=[list(c) for c in n["comments"]]) for n in CONTENT.get("news", [])}
POSTS = {p["id"]: dict(p, comments=[list(c) for c in p["comments"]]) for p in CONTENT.get("posts", [])}
TITLE_MAX = 120


def author_out(uid):
    u = USERS.get(uid)
    return {"id": uid, "name": u["name"] if u else uid, "avatar": img("user-" + uid)}


def news_out(n):
    return {"__typename": "News", "id": n["id"], "title": n["title"], "text": n["text"], "image": img("news-" + n["id"]),
            "publishedAtStamp": int((START + dt.timedelta(hours=n["hours"])).timestamp()), "commentsCount": len(n["comments"]),
            "canEdit": False, "rating": rating(n["id"]), "author": {"id": n["author"][0], "name": n["author"][1], "avatar": img("user-" + n["author"][0])}, "blog": None}


def post_out(p):
    b = BLOGS.get(p["blog"])
    return {"__typename": "Post", "id": p["id"], "title": p["title"], "text": p["text"], "image": img("post-" + p["id"]),
            "publishedAtStamp": int((START + dt.timedelta(hours=p["hours"])).timestamp()), "commentsCount": len(p["comments"]),
            "canEdit": p["author"] == ME, "rating": rating(p["id"]), "author": author_out(p["author"]), "blog": {"id": b["id"], "name": b["name"]} if b else None}


def comment_out(c):
    return {"__typename": "Comment", "id": c[0], "text": c[2], "createdAtStamp": int((START + dt.timedelta(minutes=c[3])).timestamp()),
            "canEdit": c[1] == ME, "author": author_out(c[1])}


def content_of(v):
    return (NEWS if v.get("contentType") == "NEWS" else POSTS if v.get("contentType") == "POST" else {}).get(v.get("contentId"))


def op_posts(v):
    """Newest first: the posts of the blog when blogId is given, else those of the team page (pageType), else all."""
    ps = [p for p in POSTS.values() if (p["blog"] == v["blogId"] if v.get("blogId") else not v.get("pageType") or p["team"] == v["pageType"])]
    return {"posts": [post_out(p) for p in sorted(ps, key=lambda p: -p["hours"])]}


def op_save_post(v):
    """A new post of the signed-in user when no id is given; else changes that user's post (null for another's or an unknown one)."""
    title, text = (v.get("title") or "").strip(), (v.get("text") or "").strip()
    if not title or not text or len(title) > TITLE_MAX:
        raise GraphQLError("invalid post")
    if not v.get("id"):
        p = {"id": "p%d" % (max([int(x[1:]) for x in POSTS] + [0]) + 1), "blog": next((b["id"] for b in BLOGS.values() if b["author"] == ME), None), "author": ME,
             "team": None, "title": title, "text": text, "hours": (dt.datetime.now(dt.timezone.utc) - START).total_seconds() / 3600, "comments": []}
        POSTS[p["id"]] = p
    else:
        p = POSTS.get(v["id"])
        if not p or p["author"] != ME:
            return {"savePost": None}
        p.update(title=title, text=text)
    return {"savePost": post_out(p)}


def op_comments(v):
    item = content_of(v)
    return {"comments": [comment_out(c) for c in item["comments"]] if item else None}


def all_comments():
    return [c for item in list(NEWS.values()) + list(POSTS.values()) for c in item["comments"]]


def op_send_comment(v):
    item, text = content_of(v), (v.get("text") or "").strip()
    if not text:
        raise GraphQLError("empty comment")
    if not item:
        return {"sendComment": None}
    c = ["c%d" % (max([int(x[0][1:]) for x in all_comments()] + [0]) + 1), ME, text, (dt.datetime.now(dt.timezone.utc) - START).total_seconds() / 60]
    item["comments"].append(c)
    return {"sendComment": comment_out(c)}


def op_edit_comment(v):
    c, text = next((c for c in all_comments() if c[0] == v.get("id")), None), (v.get("text") or "").strip()
    if not text:
        raise GraphQLError("empty comment")
    if not c or c[1] != ME:
        return {"editComment": None}
    c[2] = text
    return {"editComment": comment_out(c)}


def op_delete_comment(v):
    for item in list(NEWS.values()) + list(POSTS.values()):
        for c in item["comments"]:
            if c[0] == v.get("id") and c[1] == ME:
                item["comments"].remove(c)
                return {"deleteComment": True}
    return {"deleteComment": False}


AUTH = D.get("auth", {})
ACCOUNTS = {a["email"]: dict(a) for a in AUTH.get("accounts", [])}
PENDING = {}  # e-mail -> the password of a sign-up, or None for a password reset, until its code is confirmed
PASSWORD_MIN = 6


def email_of(v):
    return (v.get("email") or "").strip().lower()


def auth_out(email, new_user):
    """An AuthResult with a new session token of the account's user."""
    uid = ACCOUNTS[email]["user"]
    u = USERS.get(uid)
    return {"__typename": "AuthResult", "newUser": new_user,
            "session": {"token": "%s.%s" % (uid, os.urandom(8).hex()), "user": {"__typename": "User", "id": uid, "name": u["name"] if u else uid}}}


def check_password(password):
    if len(password or "") < PASSWORD_MIN:
        raise GraphQLError("The password needs at least %d characters" % PASSWORD_MIN)


def op_sign_in(v):
    a = ACCOUNTS.get(email_of(v))
    if not a or a["password"] != v.get("password"):
        raise GraphQLError("Wrong e-mail or password")
    return {"signInByEmail": auth_out(email_of(v), False)}


def op_sign_up(v):
    email = email_of(v)
    name, _, domain = email.partition("@")
    if not name or "." not in domain:
        raise GraphQLError("Enter a valid e-mail")
    if email in ACCOUNTS:
        raise GraphQLError("This e-mail is already registered")
    check_password(v.get("password"))
    PENDING[email] = v["password"]
    return {"signUpByEmail": True}


def op_reset_code(v):
    if email_of(v) not in ACCOUNTS:
        raise GraphQLError("No account has this e-mail")
    PENDING[email_of(v)] = None
    return {"sendPasswordResetCode": True}


def op_confirm_email(v):
    """Makes the account that waits for the code, or sets the new password; then signs in."""
    email = email_of(v)
    if email not in PENDING:
        raise GraphQLError("No code was sent to this e-mail")
    if (v.get("code") or "").strip() != AUTH.get("code"):
        raise GraphQLError("Wrong code")
    password = PENDING[email]
    if password is None:
        check_password(v.get("newPassword"))
        ACCOUNTS[email]["password"] = v["newPassword"]
    else:
        taken = set(USERS) | {a["user"] for a in ACCOUNTS.values()}
        uid = next("u%d" % n for n in range(1, len(taken) + 2) if "u%d" % n not in taken)
        USERS[uid] = {"id": uid, "name": email.split("@")[0][:NAME_MAX], "bio": "", "country": None, "registered": 0}
        ACCOUNTS[email] = {"email": email, "password": password, "user": uid}
    del PENDING[email]
    return {"confirmEmail": auth_out(email, password is not None)}


# The tag page's squad tab: a team's players and those it has out on loan ("loans": ids of players of
# other teams), with their matches and goals in the seasons of a year.
LINE = {"GK": "GOALKEEPER", "DF": "DEFENDER", "MF": "MIDFIELDER", "FW": "FORWARD"}


def op_team_squad(v):
    """In the year given (such as "2025"), else in the team's newest one."""
    tid = v.get("teamId")
    if tid not in TEAMS:
        return {"stat": {"football": {"team": None}}}
    year, totals = v.get("year") or str(team_seasons(tid)[0][1]["year"]), {}
    for sid, s in SEASONS.items():
        if str(s["year"]) == year:
            for pid, x in player_stats(sid).items():
                t = totals.setdefault(pid, [0, 0])
                t[0] += x["MATCHES_PLAYED"]
                t[1] += x["GOALS"]

    def out(p):
        played, goals = totals.get(p["id"], (0, 0))
        return {"id": p["id"], "name": "%s %s" % (p["first"], p["last"]), "number": p["number"], "position": LINE[p["pos"]],
                "nationality": p["nat"], "matches": played, "goals": goals}
    t = TEAMS[tid]
    return {"stat": {"football": {"team": {"country": t["country"], "trophies": t.get("trophies", 0), "players": [out(p) for p in SQUADS[tid].values()],
                                           "loanPlayers": [out(PLAYERS[pid]) for pid in t.get("loans", [])]}}}}


# The table tab of a tag page: the stages of a tournament's season, named by its name.

def table_line(r):
    return dict({k: r[k] for k in r if k != "teamId"}, team={"id": r["teamId"], "name": TEAMS[r["teamId"]]["name"], "picture": {"main": img("team-" + r["teamId"])}})


def op_tournament_table(v):
    """A league season has one stage with its total, home and away standings, a cup season one with its bracket."""
    t = TOUR.get(v.get("tournamentId"))
    s = next((x for x in t["seasons"] if x["name"] == v.get("season")), None) if t else None
    if not s:
        return {"stat": {"football": {"stages": None}}}
    league = t["format"] == "league"
    lines = lambda only=None: [table_line(r) for r in table(s["id"], only=only)] if league else []
    return {"stat": {"football": {"stages": [{"id": s["id"] + "-1", "name": "Regular season" if league else "Knockout stage",
                                              "total": lines(), "home": lines("h"), "away": lines("a"),
                                              "bracket": None if league else brackets(s["id"])[0]}]}}}


# The feed: news and posts together, a page at a time; votes on posts, deleting one's own post, complaints.
FEED_PAGE = 4
VOTES = {}  # content id -> {user id: 1 or -1}
COMPLAINTS = set()  # (user id, content type, content id)


def rating(content_id):
    return sum(VOTES.get(content_id, {}).values())


def op_feed(v):
    """News and posts, newest first, FEED_PAGE of them from the offset in cursor; with tagId only the posts of that team's page."""
    posts = [p for p in POSTS.values() if not v.get("tagId") or p["team"] == v["tagId"]]
    items = sorted([news_out(n) for n in NEWS.values()] + [post_out(p) for p in posts], key=lambda i: -i["publishedAtStamp"])
    start = int(v.get("cursor") or 0)
    end = start + FEED_PAGE
    return {"feed": {"items": items[start:end], "nextCursor": str(end) if end < len(items) else None}}


def op_vote_post(v):
    """The signed-in user's vote up or down replaces that user's earlier one: how much the post's rating moved (null for an unknown post)."""
    if v.get("id") not in POSTS:
        return {"votePost": None}
    votes = VOTES.setdefault(v["id"], {})
    vote = 1 if v.get("up") else -1
    change, votes[ME] = vote - votes.get(ME, 0), vote
    return {"votePost": change}


def op_delete_post(v):
    """Deletes the signed-in user's post; false for another's or an unknown one."""
    p = POSTS.get(v.get("id"))
    if not p or p["author"] != ME:
        return {"deletePost": False}
    del POSTS[p["id"]]
    return {"deletePost": True}


def op_report(v):
    """The signed-in user's complaint with a reason: SENT, or ALREADY_SENT after an earlier one on the same content (null for unknown content)."""
    if not content_of({"contentId": v.get("id"), "contentType": v.get("contentType")}) or not (v.get("reason") or "").strip():
        return {"reportContent": None}
    key = (ME, v["contentType"], v["id"])
    status = "ALREADY_SENT" if key in COMPLAINTS else "SENT"
    COMPLAINTS.add(key)
    return {"reportContent": status}


OPS = {
    "MatchCenter": op_match_center,
    "GetMatchHeader": match_field("match", header),
    "GetMatchStatisticsById": match_field("match", stats_tab),
    "GetMatchHomeTabData": op_home_tab,
    "GetMatchTableTabData": match_field("stat_match", table_tab),
    "GetMatchSquadTabData": match_field("stat_match", squad_tab),
    "GetMatchBroadcast": op_broadcast,
    "GetMatchSeason": match_field("match", lambda m, v: {"season": {"id": m["season"]}}),
    "GetTeamSeasons": op_team_seasons,
    "GetTeamInformation": op_team_information,
    "GetTeamRank": op_team_rank,
    "GetPlayerRankings": op_player_rankings,
    "GetTeamRankings": op_team_rankings,
    "GetMatches": op_matches,
    "GetTournamentSeasons": op_tournament_seasons,
    "GetTournaments": op_tournaments,
    "Search": op_search,
    "GetChats": lambda v: {"chats": [chat_out(c) for c in CHATS.values()]},
    "GetChatRoom": op_chat_room,
    "GetChatMessages": op_chat_messages,
    "SendChatMessage": op_send_message,
    "DeleteChatMessage": op_delete_message,
    "SetChatMessageReadStatus": op_read_message,
    "SignInByEmail": op_sign_in,
    "SignUpByEmail": op_sign_up,
    "SendPasswordResetCode": op_reset_code,
    "ConfirmEmail": op_confirm_email,
    "GetUser": op_user,
    "UpdateUser": op_update_user,
    "DeleteUser": op_delete_user,
    "GetNews": lambda v: {"news": news_out(NEWS[v["id"]]) if v.get("id") in NEWS else None},
    "GetPost": lambda v: {"post": post_out(POSTS[v["id"]]) if v.get("id") in POSTS else None},
    "GetPosts": op_posts,
    "SavePost": op_save_post,
    "GetComments": op_comments,
    "SendComment": op_send_comment,
    "EditComment": op_edit_comment,
    "DeleteComment": op_delete_comment,
    "GetTeamSquad": op_team_squad,
    "GetTournamentTable": op_tournament_table,
    "GetFeed": op_feed,
    "VotePost": op_vote_post,
    "DeletePost": op_delete_post,
    "ReportContent": op_report,
}

# The older screens' squad and player (REST). They name a club by its tag where it has one; a player's
# career, seasons and last matches come from the ended matches in which he plays (started or came on).
def rest_team(tid):
    return TEAMS[tid].get("tag", tid)


def team_model(tid):
    t = TEAMS[tid]
    return {"id": rest_team(tid), "name": t["name"], "logo": {"main": img("team-" + tid)}, "kit": {"main": img("kit-" + tid)}, "type": t["type"]}


def loaned_by(pid):
    return next((tid for tid, t in TEAMS.items() if pid in t.get("loans", [])), None)


def played(pid):
    """(match, side, goals, assists) of each ended match the player played in, newest first."""
    p, out = PLAYERS[pid], []
    for m in sorted(D["matches"], key=kickoff, reverse=True):
        side = next((s for s in "ha" if m[side_key(s)] == p["team"]), None)
        if side is None or m["status"] != "ENDED":
            continue
        ev = events(m)
        if p["number"] <= 11 or any(e["kind"] == "S" and e["second"] == pid for e in ev):
            scored = [e for e in ev if e["kind"] in ("G", "PG")]
            out.append((m, side, sum(e["player"] == pid for e in scored), sum(e.get("second") == pid for e in scored)))
    return out


def totals(games):
    conceded = [score(m)[0][other(side)] for m, side, _, _ in games]
    return {"matchesPlayed": len(games), "goalsScored": sum(g[2] for g in games), "assists": sum(g[3] for g in games),
            "cleanSheet": conceded.count(0), "avgGoalsConceded": sum(conceded) // max(len(conceded), 1)}


def season_model(sid):
    s = SEASONS[sid]
    return {"name": s["name"], "shortName": s["name"][-5:], "tournament": {"name": TOUR[s["tournament"]]["name"]}}


def rest_squad(v, body):
    """The club's players by shirt number, then those it has out on loan."""
    tid = next((t for t in TEAMS if v["team"] in (t, TEAMS[t].get("tag"))), None)
    if tid is None:
        return None
    out = []
    for p in [p for p in PLAYERS.values() if p["team"] == tid] + [PLAYERS[pid] for pid in TEAMS[tid].get("loans", [])]:
        team, owner = TEAMS[p["team"]], loaned_by(p["id"])
        out.append({"id": p["id"], "stat": totals(played(p["id"])), "career": {
            "jerseyNumber": str(p["number"]), "teamId": rest_team(p["team"]), "teamName": team["name"], "teamType": team["type"],
            "teamLogo": img("team-" + p["team"]), "teamKit": img("kit-" + p["team"]),
            "loanInId": owner and rest_team(owner), "loanInName": owner and TEAMS[owner]["name"], "loanOutId": None, "loanOutName": None,
            "playerId": p["id"], "playerName": "%s %s" % (p["first"], p["last"]), "playerFirstName": p["first"], "playerLastName": p["last"],
            "playerPosition": LINE[p["pos"]], "playerAvatar": img("player-" + p["id"])}})
    return out


def rest_player(v, body):
    pid = v["id"]
    if pid not in PLAYERS:
        return None
    p, games = PLAYERS[pid], played(pid)
    tid, owner = p["team"], loaned_by(pid)
    seasons = [(s, totals([g for g in games if g[0]["season"] == s["id"]])) for _, s in team_seasons(tid)]
    stat = [{"team": team_model(tid), "season": season_model(s["id"]), "matchesPlayed": x["matchesPlayed"],
             "goalsScored": x["goalsScored"], "assists": x["assists"]} for s, x in seasons]
    years = sorted({s["year"] for s, _ in seasons}, reverse=True)
    career = totals(games)
    careers = [{"team": team_model(tid), "jerseyNumber": str(p["number"]), "active": 1,
                "teamLoanIn": owner and {"id": rest_team(owner), "name": TEAMS[owner]["name"]}, "teamLoanOut": None,
                "statistic": {"matchesPlayed": career["matchesPlayed"], "goalsScored": career["goalsScored"]}}]
    if owner:
        careers.append({"team": team_model(owner), "jerseyNumber": "", "active": 0, "teamLoanIn": None,
                        "teamLoanOut": {"id": rest_team(tid), "name": TEAMS[tid]["name"]}, "statistic": None})

    def last(m, side, goals, assists):
        g = score(m)[0]
        return {"team": team_model(tid), "stat": {"goalsScored": goals, "assists": assists}, "match": {
            "winner": "HOME" if g["h"] > g["a"] else "AWAY" if g["a"] > g["h"] else None, "season": season_model(m["season"]),
            "home": {"team": team_model(m["home"]), "score": g["h"]}, "away": {"team": team_model(m["away"]), "score": g["a"]},
            "scheduledAtStamp": int(kickoff(m).timestamp())}}
    return {"id": pid, "name": "%s %s" % (p["first"], p["last"]), "firstName": p["first"], "lastName": p["last"],
            "position": LINE[p["pos"]], "dateOfBirth": "", "avatar": img("player-" + pid), "picture": img("player-" + pid),
            "nationality": [{"countryImage": {"main": img("flag-" + p["nat"])}}], "totalStat": career, "stat": stat,
            "statByYearTeam": [{"year": str(y), "teams": [{"items": [x for x, (s, _) in zip(stat, seasons) if s["year"] == y]}]} for y in years],
            "careers": careers, "lastMatches": [last(*g) for g in games[:5]]}
# The older standings screens (REST): a tournament's seasons, newest first, and a season's standings (total,
# home and away), each team's line with its achievements in the season. A team is named by its tag where it
# has one (the older screens' club).

def seasons_out(key, t, selected):
    seasons = sorted(t["seasons"], key=lambda s: -s["year"])
    return {"id": key, "seasons": [{"id": s["id"], "name": s["name"], "groups": {"items": []}} for s in seasons],
            "selectedPosition": [s["id"] for s in seasons].index(selected)}


def rest_tournament_seasons(p, body):
    t = TOUR.get(p["id"])
    return seasons_out(t["id"], t, max(t["seasons"], key=lambda s: s["year"])["id"]) if t else None


def rest_season_tournament(p, body):
    s = SEASONS.get(p["id"])
    return seasons_out(s["id"], TOUR[s["tournament"]], s["id"]) if s else None


def achievements(stats, tid):
    """The team's players with the most goals, assists and cards in the season, where one has any."""
    out = []
    for kind, keys in (("TOP_SCORER", ("GOALS",)), ("TOP_ASSIST", ("ASSISTS",)), ("TOUGH_GUY", ("YELLOW_CARDS", "RED_CARDS"))):
        count, pid = max(((sum(x[k] for k in keys), pid) for pid, x in stats.items() if PLAYERS[pid]["team"] == tid), default=(0, None))
        if count:
            out.append({"type": kind, "value": {"player": PLAYERS[pid]["short"], "count": count}})
    return out


def rest_standing(p, body):
    """A league season's standings; a cup season has none."""
    s = SEASONS.get(p["id"])
    if not s:
        return None
    stats, league = player_stats(s["id"]), TOUR[s["tournament"]]["format"] == "league"
    lines = lambda only=None: [dict(r, team={"id": TEAMS[r["teamId"]].get("tag", r["teamId"]), "name": TEAMS[r["teamId"]]["name"]},
                                    achievements=achievements(stats, r["teamId"])) for r in table(s["id"], only=only)] if league else []
    return {"idSeason": s["id"], "totalList": lines(), "homeList": lines("h"), "awayList": lines("a")}
# The older screens' match (etalon match/api/MatchApi): the match, its summary with events, line-ups,
# statistics and the other matches of its round, in the shapes of the Room entities that keep them.
def rest_match(build):
    return lambda v, body: build(MATCHES[v["id"]]) if v["id"] in MATCHES else None


def rest_side(m, side):
    s, tid = score(m), m[side_key(side)]
    out = {"teamId": tid, "teamName": TEAMS[tid]["name"], "teamLogo": img("team-" + tid)}
    if s:
        out.update(score=s[0][side], penaltyScore=s[1][side])
    return out


def rest_head(m):
    return {"id": m["id"], "status": {"ENDED": "RESULT"}.get(m["status"], m["status"]), "currentMinute": str(m.get("minute", "")),
            "scheduledAt": int(kickoff(m).timestamp()), "home": rest_side(m, "h"), "away": rest_side(m, "a")}


def rest_round(m):
    return [r for r, _ in rounds(m["season"])].index(m["round"]) + 1


def rest_event(m, i, e):
    name = lambda pid: "%s %s" % (PLAYERS[pid]["first"], PLAYERS[pid]["last"])
    k, value = e["kind"], {"minute": int(e["minute"])}
    if k in GOALS:
        before = [x for x in play(m) if x["kind"] in GOALS and x["minute"] <= e["minute"]]
        value.update(player=name(e["player"]), homeScore=sum(x["side"] == "h" for x in before), awayScore=sum(x["side"] == "a" for x in before))
        if e["second"]:
            value["assist"] = name(e["second"])
    elif k == "P":
        value.update(player=name(e["player"]), status="scored" if e["scored"] else "missed")
        value.pop("minute")
    elif k != "HT":
        value["player"] = name(e["player"])
        if k == "S":
            value["playerIn"] = name(e["second"])
    kind = {"G": "score_change", "PG": "score_change", "OG": "score_change", "Y": "yellow_card", "R": "red_card", "YR": "yellow_red_card",
            "S": "substitution", "I": "injury", "P": "penalty_shootout", "HT": "break_start"}[k]
    return {"id": f"{m['id']}-{i}", "unix_time": int(kickoff(m).timestamp()) + int(e["minute"] * 60), "type": kind, "value": value}


def rest_events(m):
    if not score(m):
        return []
    start = int(kickoff(m).timestamp())
    out = [{"id": m["id"] + "-start", "unix_time": start, "type": "period_start", "value": {"periodType": "regular_period"}}]
    for i, e in enumerate(play(m)):
        if e["kind"] == "P" and e["order"] == 1:
            out.append({"id": m["id"] + "-pens", "unix_time": start + 7200, "type": "period_start", "value": {"periodType": "penalties"}})
        out.append(rest_event(m, i, e))
    if m["status"] == "ENDED":
        out.append({"id": m["id"] + "-end", "unix_time": start + 7200, "type": "match_ended"})
    return out


def rest_summary(m):
    t = TOUR[m["tournament"]]
    return {"id": m["id"], "chatMessages": [], "statisticSeason": [], "statistic": dict(
        rest_head(m), events=rest_events(m), tournamentId=t["id"], tournamentName=t["name"], roundNumber=rest_round(m))}


def rest_lineup_side(m, side):
    tid = m[side_key(side)]
    players = [{"number": p["number"], "name": "%s %s" % (p["first"], p["last"]), "position": p["pos"], "substitute": p["number"] > 11}
               for p in SQUADS[tid].values()]
    return {"teamId": tid, "teamName": TEAMS[tid]["name"], "teamType": TEAMS[tid]["type"], "formationCode": TEAMS[tid]["formation"], "lineupList": players}


def rest_statistic_side(m, side):
    tid, i, ev = m[side_key(side)], 0 if side == "h" else 1, events(m)
    out = {"teamId": tid, "teamLogo": img("team-" + tid)}
    if "stats" in m:
        st, cards = m["stats"], lambda kinds: sum(1 for e in ev if e["kind"] in kinds and e["side"] == side)
        out["stat"] = {"ballPossession": st[i], "shotsOnTarget": st[4 + i], "shotsOffTarget": st[2 + i] - st[4 + i], "cornerKicks": st[6 + i],
                       "fouls": st[8 + i], "yellowCards": cards(("Y", "YR")), "redCards": cards(("R", "YR"))}
    return out


def rest_tour(m):
    def item(x):
        out = {"id": x["id"]}
        for side in "ha":
            tid = x[side_key(side)]
            out[side_key(side) + "Team"] = {"name": TEAMS[tid]["name"], "tag": {"id": tid}}
        if score(x):
            out.update(homeScore=score(x)[0]["h"], awayScore=score(x)[0]["a"])
        return out
    return {"tour": {"number": rest_round(m)}, "matches": [item(x) for x in D["matches"] if x["round"] == m["round"] and x["id"] != m["id"]]}


# The ad server's custom content (etalon ads/betting): the daily bonus prizes of a placement, one a day
# from the day the server starts, each with its promo code; an unknown placement or kind answers 404.
def rest_ad_content(p, body):
    prizes = D["ads"].get(p["type"], {}).get(p["controller"])
    return prizes and [dict(pr, id=f"{p['controller']}-{i}", date=(START + dt.timedelta(days=i - 1)).date().isoformat(),
                            imageUrl=img(f"prize{i}"), code=f"DAY{i}-{p['site'].upper()}") for i, pr in enumerate(prizes, 1)]
# The older screens' blog post editor (REST): the editor page that its web view loads, and the drafts and
# posts that the page's script sends through the app. The user is the one whose session token comes in the
# X-Auth-Token header ("<user id>.<random>", as sign-in gives it); without a known user the page and the
# paths answer as for an unknown id.
import html, itertools

DRAFTS = {}  # (user id, id of the post edited or "") -> {"id", "title", "text"}
DRAFT_IDS = itertools.count(1)
EDITOR = """<!DOCTYPE html>
<html><body>
<input id="title" value="%s" placeholder="Title"><br>
<textarea id="text" placeholder="Text">%s</textarea><br>
<button onclick="Android.publish(post())">Publish</button> <button onclick="Android.close()">Close</button>
<script>
function post() {
  return JSON.stringify({id: %s, title: document.getElementById("title").value, text: document.getElementById("text").value});
}
window.addEventListener("androidSaveDraft", function () { Android.saveDraft(post()); });
Android.onEditorReady();
</script>
</body></html>"""


def session_user(token):
    uid = (token or "").split(".")[0]
    return uid if uid in USERS else None


def own_post(uid, post_id):
    """True for no post (a new one) or one of the user's posts."""
    return not post_id or POSTS.get(post_id, {}).get("author") == uid


def editor_page(post_id, token):
    """The editor of a new post or of the user's post, filled from the user's draft of it, if any."""
    uid, post_id = session_user(token), post_id or ""
    if not uid or not own_post(uid, post_id):
        return None
    d = DRAFTS.get((uid, post_id)) or POSTS.get(post_id) or {"title": "", "text": ""}
    return EDITOR % (html.escape(d["title"]), html.escape(d["text"]), json.dumps(post_id).replace("<", "\\u003c"))


def rest_save_draft(params, body):
    uid, post_id = ME, (body or {}).get("id") or ""
    if not uid or not own_post(uid, post_id):
        return None
    d = DRAFTS.setdefault((uid, post_id), {"id": "d%d" % next(DRAFT_IDS)})
    d.update(title=body.get("title") or "", text=body.get("text") or "")
    return {"id": d["id"]}


def rest_publish(params, body):
    """A new post of the user, or the changes of the user's post named by id (the rules of savePost); its draft is dropped."""
    uid, body = ME, body or {}
    post_id, title, text = body.get("id") or "", (body.get("title") or "").strip(), (body.get("text") or "").strip()
    if not uid or not own_post(uid, post_id) or not title or not text or len(title) > TITLE_MAX:
        return None
    p = POSTS.get(post_id)
    if not p:
        p = {"id": "p%d" % (max([int(x[1:]) for x in POSTS] + [0]) + 1), "blog": next((b["id"] for b in BLOGS.values() if b["author"] == uid), None),
             "author": uid, "team": None, "hours": (dt.datetime.now(dt.timezone.utc) - START).total_seconds() / 3600, "comments": []}
        POSTS[p["id"]] = p
    p.update(title=title, text=text)
    DRAFTS.pop((uid, post_id), None)
    return {"id": p["id"]}
# The older screens' feed: news and posts (blogs) published before a time (seconds), newest first, a page
# of count at a time; a post's rating and the user's vote; deleting one's own post; the signed-in
# user; the tags to personalise the feed with (tournaments and teams).
def rest_feed_page(items, out, p):
    before, count = int(p.get("before") or 2 ** 40), int(p.get("count") or 20)
    page = [x for x in map(out, items) if x["publishedAtStamp"] < before]
    return [{"id": x["id"], "title": x["title"], "text": x["text"], "image": x["image"], "published": x["publishedAtStamp"],
             "commentsCount": x["commentsCount"], "rating": x["rating"], "canEdit": x["canEdit"], "author": x["author"]["name"],
             "authorId": x["author"]["id"]} for x in sorted(page, key=lambda x: -x["publishedAtStamp"])[:count]]


# The feed's carousel: the live matches, then those to come, by kickoff (ms), with their teams and score.
def rest_feed_matches(p, body):
    team = lambda m, side: {"team": {"id": TEAMS[m[side_key(side)]].get("tag", m[side_key(side)]), "name": TEAMS[m[side_key(side)]]["name"]}}
    return [{"id": m["id"], "status": m["status"], "score": score(m) and "%d:%d" % (score(m)[0]["h"], score(m)[0]["a"]),
             "startTime": int(kickoff(m).timestamp() * 1000), "tournament": {"id": m["tournament"], "name": TOUR[m["tournament"]]["name"]},
             "homeSide": team(m, "h"), "awaySide": team(m, "a")} for m in sorted(D["matches"], key=lambda m: (m["status"] != "LIVE", kickoff(m))) if m["status"] in ("LIVE", "NOT_STARTED")]


def rest_reactions(p, body):
    if p["id"] not in NEWS and p["id"] not in POSTS:
        return None
    mine = VOTES.get(p["id"], {}).get(ME, 0)
    return {"value": rating(p["id"]), "userReaction": "LIKE" if mine > 0 else "DISLIKE" if mine < 0 else "NONE"}


def rest_delete_post(p, body):
    return {"id": p["id"]} if op_delete_post(p)["deletePost"] else None


def rest_feedback(p, body):
    FEEDBACK.append(body.get("text") or "")
    return {"status": "SENT"}


FEEDBACK = []


# The older news screen (REST): an article with its author and blocks (the text as a paragraph, a YouTube
# video and a poll where the data has them), its comments (posted ones are kept while the server runs),
# reactions, poll votes and complaints, computed from the "content" section.
POSTED, REACTIONS, POLL_VOTES, NEWS_COMPLAINTS = [], {}, {}, []


def rest_secs(t):
    return int(t.timestamp())


def rest_comment_user(uid):
    u = USERS.get(uid) or {"id": uid, "name": uid, "registered": 0}
    return {"id": u["id"], "name": u["name"], "daysRegistered": -u["registered"], "roleList": [], "avatar": None,
            "bannedType": None, "bannedUntil": None}


def rest_comment(c):
    return {"id": c["id"], "newsId": c["objectId"], "objectType": c["objectType"], "time": c["time"], "text": c["text"],
            "likesCount": sum(1 for k, v in REACTIONS.items() if k[1:] == ("comment", c["id"]) and v == "like"),
            "threadId": None, "threadCommentsCount": 0, "userReaction": REACTIONS.get((ME, "comment", c["id"]), "none"),
            "isEdited": c.get("edited", False), "isDeleted": c.get("deleted", False), "user": rest_comment_user(c["author"]),
            "childThreadList": [], "parentObjectId": None, "parentObjectTitle": None, "parentObjectType": None}


def rest_comments_of(kind, oid):
    items = NEWS[oid]["comments"] if kind == "news" and oid in NEWS else POSTS[oid]["comments"] if kind == "blogpost" and oid in POSTS else []
    given = [{"id": x[0], "author": x[1], "text": x[2], "time": rest_secs(START + dt.timedelta(minutes=x[3])),
              "objectType": kind, "objectId": oid} for x in items]
    return given + [c for c in POSTED if c["objectType"] == kind and c["objectId"] == oid]


def rest_poll(n):
    p = n.get("poll")
    return p and {"id": p["id"], "title": p["title"], "options": [
        {"id": o[0], "text": o[1], "votes": o[2] + POLL_VOTES.get((p["id"], o[0]), 0)} for o in p["options"]]}


def rest_news(params, body):
    n = NEWS.get(params["id"])
    if n is None:
        return None
    text = {"type": "paragraph", "raw": n["text"], "value": {"elements": [{"type": "text", "raw": n["text"], "value": {"text": n["text"]}}]}}
    blocks = [text] + ([{"type": "youtube", "raw": "", "value": {"id": n["video"]}}] if n.get("video") else []) + (
        [{"type": "poll", "raw": "", "value": rest_poll(n)}] if n.get("poll") else [])
    reaction = REACTIONS.get((ME, "news", n["id"]), "none")
    return {"id": n["id"], "title": n["title"], "structuredDescription": [], "published": rest_secs(START + dt.timedelta(hours=n["hours"])),
            "source": "", "author": n["author"][1], "tags": [], "structuredBody": blocks,
            "commentsCount": len(rest_comments_of("news", n["id"])), "likesCount": int(reaction == "like"),
            "isLikedByUser": reaction == "like", "link": None, "advertisement": False, "url": f"https://sports-portal.example/news/{n['id']}",
            "isEditorial": True, "isUGC": False, "ugcType": None, "userReaction": reaction, "newsType": "news", "photoUrl": None,
            "photoWidth": None, "photoHeight": None, "profile": {"id": n["author"][0], "name": n["author"][1]}, "topLevelComments": []}


def rest_comments(params, body):
    return [rest_comment(c) for c in rest_comments_of(params["objectType"], params["objectId"]) if not c.get("deleted")]


def rest_send_comment(params, body):
    c = {"id": f"m{len(POSTED) + 1}", "author": ME, "text": body["text"], "time": rest_secs(dt.datetime.now(dt.timezone.utc)),
         "objectType": body["objectType"], "objectId": body["objectId"]}
    POSTED.append(c)
    return rest_comment(c)


def rest_posted(change):
    def handler(params, body):
        c = next((c for c in POSTED if c["id"] == params["id"] and c["author"] == ME), None)
        return c and (change(c, body) or rest_comment(c))
    return handler


def rest_vote(params, body):
    n = NEWS.get(params["id"])
    if n is None or not n.get("poll") or n["poll"]["id"] != params["poll"]:
        return None
    key = (params["poll"], body["option"])
    POLL_VOTES[key] = POLL_VOTES.get(key, 0) + 1
    return {"option": body["option"], "options": rest_poll(n)["options"]}


def rest_react(params, body):
    REACTIONS[(ME, body["objectType"], body["objectId"])] = body["reaction"]
    return {"count": sum(1 for k, v in REACTIONS.items() if k[1:] == (body["objectType"], body["objectId"]) and v == "like")}


def rest_complain(params, body):
    NEWS_COMPLAINTS.append(body)
    return {"id": len(NEWS_COMPLAINTS)}
# The older screens' chat room (etalon chat/data/api/ChatApi): a chat's messages as the events that
# ChatEventEntityDeserializer reads, oldest first, and a message posted there, maybe answering another.
def rest_chat_user(m):
    u = USERS.get(m["author"])
    return {"id": m["author"], "name": m["name"], "daysRegistered": -u["registered"] if u else 0, "roleList": [],
            "avatar": img("user-" + m["author"])} if m["author"] else None


def rest_chat_message(c, m):
    out = {"id": m["id"], "chatId": c["id"], "text": "" if m["deleted"] else m["text"], "time": int(m["at"].timestamp() * 1000),
           "isDeleted": m["deleted"], "user": rest_chat_user(m)}
    parent = find_message(m["quote"])[1] if m["quote"] else None
    return dict(out, parent=rest_chat_message(c, dict(parent, quote=None)) if parent else None)


def rest_chat_events(p, body):
    c = CHATS.get(p["id"])
    return [{"type": "CHAT_MESSAGE", "value": rest_chat_message(c, m)} for m in c["messages"]] if c else None


def rest_chat_send(p, body):
    c, text = CHATS.get(p["id"]), ((body or {}).get("text") or "").strip()
    if not c or not text:
        return None
    op_send_message({"chatId": c["id"], "text": text})
    m = c["messages"][-1]
    m["quote"] = body.get("parentId") if find_message(body.get("parentId"))[0] is c else None
    return {"type": "CHAT_MESSAGE", "value": rest_chat_message(c, m)}
# The older screens' moderator bans (REST): a user banned in the shadow, for some days or for good.
BANS = {}  # user id -> its ban


def rest_ban(p, body):
    if p["id"] not in USERS:
        return None
    days = int(body.get("days") or 0)
    until = dt.datetime.now(dt.timezone.utc) + dt.timedelta(days=days) if days else None
    BANS[p["id"]] = {"user": p["id"], "type": body["type"], "until": until and until.isoformat()}
    return BANS[p["id"]]
# The older screens' user (REST): the session's user (ME); a nickname is
# refused beyond NICKNAME_MAX characters, as the older edit screen counts them. Countries are those of
# the teams, tournaments, players and users, each named by its name in lower case.
NICKNAME_MAX = 40


class RestError(Exception):
    """Answered with its HTTP status and {statusString, message}."""
    def __init__(self, status, code, message):
        super().__init__(message)
        self.status, self.code = status, code


def country_names():
    names = {t["country"] for t in TEAMS.values()} | {t["country"] for t in TOUR.values()} | {p["nat"] for p in PLAYERS.values()}
    return sorted((names | {u["country"] for u in USERS.values() if u["country"]}) - {"International"})


def country_out(name):
    return {"name": name, "code": name.lower(), "iso2": name.lower(), "picture": {"main": img("flag-" + name)}} if name else None


def rest_user_out(u):
    return {"id": u["id"], "nickname": u["name"], "avatar": u.get("avatar") or img("user-" + u["id"]), "bio": u["bio"] or None,
            "country": country_out(u["country"]), "daysRegistered": -u["registered"],
            "createdAt": (START + dt.timedelta(days=u["registered"])).strftime("%Y-%m-%d")}


def rest_user(uid):
    return rest_user_out(USERS[uid]) if uid in USERS else None


def rest_save_user(p, body):
    """Saves the fields that the request names: nickname, bio, avatar, and country by its code."""
    u, name, code = USERS.get(ME), body.get("nickname"), body.get("country")
    if name is not None and not 0 < len(name.strip()) <= NICKNAME_MAX:
        raise RestError(400, "INVALID_ARGUMENT", "A nickname has 1 to %d characters" % NICKNAME_MAX)
    country = next((n for n in country_names() if n.lower() == code), None)
    if code is not None and country is None:
        raise RestError(400, "INVALID_ARGUMENT", "Unknown country: %s" % code)
    if not u:
        return None
    for key, value in (("name", name and name.strip()), ("bio", body.get("bio")), ("avatar", body.get("avatar")), ("country", country)):
        if value is not None:
            u[key] = value
    return rest_user_out(u)


# The older tag screen (REST): the feed of a club's tag (its tag or id) or a tournament's id, the news that name
# it, newest first, a page from the cursor (an offset) on; the news' polls, votes and likes are the news screen's.
TAG_FEED, TAG_VOTES = D["tag_feed"], {}


def tag_names(tag):
    team = next((t for t in D["teams"] if tag in (t["id"], t.get("tag"))), None)
    if team:
        return [team["name"], team["name"].removesuffix(" FC")]
    return [TOUR[tag]["name"]] if tag in TOUR else []


def tag_liked(nid):
    return REACTIONS.get((ME, "news", nid)) == "like"


def tag_poll(nid):
    poll = NEWS[nid].get("poll")
    if poll is None:
        return None
    voted = TAG_VOTES.get((ME, poll["id"]))
    return {"id": poll["id"], "question": poll["title"], "voted": voted,
            "options": [{"id": o, "name": name, "votes": votes + POLL_VOTES.get((poll["id"], o), 0)} for o, name, votes in poll["options"]]}


def rest_tag_feed(p, body):
    names = tag_names(p.get("id", ""))
    if p.get("type") != "tag" or not names:
        return None
    news = [n for n in sorted(NEWS.values(), key=lambda n: -n["hours"]) if any(x in n["title"] + " " + n["text"] for x in names)]
    start = int(p.get("cursor") or 0)
    page = news[start:start + 10]
    return {"items": [{"id": n["id"], "title": n["title"], "text": n["text"], "url": "https://sports-portal.example/en/news/" + n["id"],
                       "likes": TAG_FEED["likes"].get(n["id"], 0) + tag_liked(n["id"]), "liked": tag_liked(n["id"]),
                       "comments": len(n["comments"]), "poll": tag_poll(n["id"])} for n in page],
            "cursor": str(start + len(page)), "hasMore": start + len(page) < len(news)}


def rest_poll_vote(p, body):
    """The signed-in user's first vote counts."""
    nid = next((n["id"] for n in NEWS.values() if n.get("poll", {}).get("id") == p["id"]), None)
    if nid is None or body["option"] not in [o[0] for o in NEWS[nid]["poll"]["options"]]:
        return None
    if (ME, p["id"]) not in TAG_VOTES:
        TAG_VOTES[(ME, p["id"])] = body["option"]
        POLL_VOTES[(p["id"], body["option"])] = POLL_VOTES.get((p["id"], body["option"]), 0) + 1
    return tag_poll(nid)


def rest_rating(p, body):
    nid = body["objectId"]
    if body["objectType"] != "NEWS" or nid not in NEWS:
        return None
    REACTIONS[(ME, "news", nid)] = body["reaction"].lower()
    return {"value": TAG_FEED["likes"].get(nid, 0) + tag_liked(nid)}


# The older blog post screen (REST): a published post of the "content" section with its author, rating and
# the user's reaction (its comments come through the comments' path), and its deletion by its author, the
# user whose session token comes in the X-Auth-Token header.
def rest_blog_post(params, body):
    p = POSTS.get(params["id"])
    if p is None:
        return None
    reaction = REACTIONS.get((ME, "blogpost", p["id"]), "none")
    return {"id": p["id"], "title": p["title"], "text": p["text"], "image": img("post-" + p["id"]),
            "published": rest_secs(START + dt.timedelta(hours=p["hours"])), "url": f"https://sports-portal.example/blogs/{p['id']}",
            "status": "published", "author": {"id": p["author"], "name": USERS[p["author"]]["name"] if p["author"] in USERS else p["author"]},
            "rating": rating(p["id"]) + int(reaction == "like"), "userReaction": reaction,
            "commentsCount": len(rest_comments_of("blogpost", p["id"]))}


def rest_delete_blog_post(params, body):
    p = POSTS.get(params["id"])
    if p is None or p["author"] != ME:
        return None
    del POSTS[p["id"]]
    return {"id": p["id"]}


# The older screens' REST API: (method, path pattern, handler). A handler gets the pattern's named
# groups and the query's parameters in one dict, and the POSTed JSON; it answers JSON, or None for an
# unknown id (404). It acts as ME, the user of the session token in the X-Auth-Token header; a path
# that acts as the user answers None (404) without a known session.
def signed_in(handler):
    return lambda p, body: handler(p, body) if ME else None


REST = [
    ("GET", r"/teams/(?P<team>[^/]+)/squad", rest_squad),
    ("GET", r"/players/(?P<id>[^/]+)", rest_player),
    ("GET", r"/tournaments/(?P<id>[^/]+)/seasons", rest_tournament_seasons),
    ("GET", r"/seasons/(?P<id>[^/]+)/tournament", rest_season_tournament),
    ("GET", r"/seasons/(?P<id>[^/]+)/standing", rest_standing),
    ("GET", r"/matches/(?P<id>[^/]+)", rest_match(lambda m: dict(rest_head(m), seasonId=m["season"], seasonName=SEASONS[m["season"]]["name"],
                                                                 tournamentName=TOUR[m["tournament"]]["name"]))),
    ("GET", r"/matches/(?P<id>[^/]+)/summary", rest_match(rest_summary)),
    ("GET", r"/matches/(?P<id>[^/]+)/lineups", rest_match(lambda m: {"id": m["id"], "home": rest_lineup_side(m, "h"), "away": rest_lineup_side(m, "a")})),
    ("GET", r"/matches/(?P<id>[^/]+)/statistic", rest_match(lambda m: {"id": m["id"], "home": rest_statistic_side(m, "h"), "away": rest_statistic_side(m, "a")})),
    ("GET", r"/matches/(?P<id>[^/]+)/tour", rest_match(rest_tour)),
    ("GET", r"/ads/(?P<site>[^/]+)/(?P<controller>[^/]+)/(?P<type>[^/]+)", rest_ad_content),
    ("GET", r"/feed", rest_tag_feed),
    ("POST", r"/polls/(?P<id>[^/]+)/votes", signed_in(rest_poll_vote)),
    ("POST", r"/ratings", signed_in(rest_rating)),
    ("POST", r"/blogs/drafts", rest_save_draft),
    ("POST", r"/blogs/posts", rest_publish),
    ("GET", r"/blogs/posts/(?P<id>[^/]+)", rest_blog_post),
    ("POST", r"/blogs/posts/(?P<id>[^/]+)/delete", rest_delete_blog_post),
    ("GET", r"/news", lambda p, body: rest_feed_page(NEWS.values(), news_out, p)),
    ("GET", r"/blogs", lambda p, body: rest_feed_page(POSTS.values(), post_out, p)),
    ("GET", r"/matches", rest_feed_matches),
    ("GET", r"/reactions/(?P<id>[^/]+)", rest_reactions),
    ("GET", r"/tags", lambda p, body: [{"id": t["id"], "title": t["name"], "smallName": t["name"], "image": img("tournament-" + t["id"]), "type": "tournament",
                                         "selected": False, "countryName": t["country"]} for t in D["tournaments"]] +
                                       [{"id": t["id"], "title": t["name"], "smallName": t["short"], "image": img("team-" + t["id"]), "type": "team",
                                         "selected": False, "countryName": t["country"]} for t in D["teams"]]),
    ("POST", r"/posts/(?P<id>[^/]+)/delete", signed_in(rest_delete_post)),
    ("POST", r"/feedback", rest_feedback),
    ("GET", r"/news/(?P<id>[^/]+)", rest_news),
    ("POST", r"/news/(?P<id>[^/]+)/polls/(?P<poll>[^/]+)", signed_in(rest_vote)),
    ("GET", r"/comments", rest_comments),
    ("POST", r"/comments", signed_in(rest_send_comment)),
    ("POST", r"/comments/(?P<id>[^/]+)", rest_posted(lambda c, body: c.update(text=body["text"], edited=True))),
    ("POST", r"/comments/(?P<id>[^/]+)/delete", rest_posted(lambda c, body: c.update(deleted=True))),
    ("POST", r"/reactions", signed_in(rest_react)),
    ("POST", r"/complaints", signed_in(rest_complain)),
    ("GET", r"/chats/(?P<id>[^/]+)/events", rest_chat_events),
    ("POST", r"/chats/(?P<id>[^/]+)/messages", signed_in(rest_chat_send)),
    ("POST", r"/users/(?P<id>[^/]+)/ban", signed_in(rest_ban)),
    ("GET", r"/user", lambda p, body: rest_user(ME)),
    ("GET", r"/users/me", lambda p, body: op_user({"id": ME})["user"]),
    ("GET", r"/users/(?P<id>[^/]+)", lambda p, body: rest_user(p["id"])),
    ("POST", r"/user", signed_in(rest_save_user)),
    ("POST", r"/user/avatar", signed_in(lambda p, body: {"url": img("avatar-%08x" % zlib.crc32(body))})),
    ("GET", r"/countries", lambda p, body: [country_out(n) for n in country_names()]),
]


def png(name):
    c = zlib.crc32(name.encode())
    raw = (b"\x00" + bytes([64 + (c >> 16) % 160, 64 + (c >> 8) % 160, 64 + c % 160]) * 16) * 16
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 16, 16, 8, 2, 0, 0, 0)) + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")


class Handler(BaseHTTPRequestHandler):
    def send(self, code, body, kind="application/json"):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def rest(self, method, body=None):
        global ME
        route, _, query = self.path.partition("?")
        for m, pattern, handler in REST:
            match = re.fullmatch(pattern, route)
            if m == method and match:
                try:
                    with LOCK:
                        ME = session_user(self.headers.get("X-Auth-Token"))
                        out = handler(dict(parse_qsl(query), **match.groupdict()), body)
                except RestError as e:
                    return self.send(e.status, json.dumps({"statusString": e.code, "message": str(e)}).encode())
                return self.send(404 if out is None else 200, json.dumps(out).encode())
        self.send(404, b"{}")

    def do_POST(self):
        global ME
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        if self.path.split("?")[0] != "/graphql":
            return self.rest("POST", body if self.headers.get("Content-Type", "").startswith("image/") else json.loads(body or b"null"))
        try:
            req = json.loads(body or b"{}")
            op = OPS.get(req.get("operationName"))
            if op is None:
                raise GraphQLError("Unknown operation: %s" % req.get("operationName"))
            with LOCK:
                ME = "me"
                out = {"data": op(req.get("variables") or {})}
        except GraphQLError as e:
            out = {"data": e.data, "errors": [{"message": str(e)}]}
        except Exception as e:  # a bad request still gets a GraphQL answer
            out = {"data": None, "errors": [{"message": "%s: %s" % (type(e).__name__, e)}]}
        self.send(200, json.dumps(out).encode())

    def do_GET(self):
        if self.path.startswith("/img/") and self.path.endswith(".png"):
            return self.send(200, png(self.path[5:-4]), "image/png")
        editor = re.fullmatch(r"/[^/]+/blogs/editor/(?:([^/]+)/)?", self.path.split("?")[0])
        if editor:
            with LOCK:
                page = editor_page(editor[1], self.headers.get("X-Auth-Token"))
            return self.send(200 if page else 404, (page or "").encode(), "text/html")
        self.rest("GET")

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    print(f"GraphQL stand-in on {BASE}/graphql", flush=True)
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
