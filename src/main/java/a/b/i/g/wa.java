/*
 * Reorders a list of ops in place so that no op of type 8 comes before an op of another type. The
 * type is held in field a, and positions are held in b and d. Each pass of the outer loop finds
 * the last type-8 op that has a non-type-8 op after it. It swaps the two and rewrites b and d on
 * both so the pair gives the same end result in the new order; types 1, 2 and 4 each have their
 * own case. New ops come from the held object cast to j, and ops dropped from the list are passed
 * to helper.a.a unless helper.f is set.
 */
package a.b.i.g;

import java.util.List;

public class wa {
    /**
     * The reorder casts this object to j. It uses it to create ops through j.a(type, b, d, c) and
     * to read j.f and j.a.
     */
    public final a_2 a;

    interface a_2 {
    }

    public wa(a_2 a) {
        this.a = a;
    }

    // Moves every move op (type 8) behind the non-move ops that follow it, adjusting their positions.
    public void a(List<j.b_2> list) {
        // These hold ops split off in cases 2 and 4, and each case sets the ones it uses before
        // reading them.
        j.b_2 extraRemove;
        j.b_2 splitBefore;
        j.b_2 splitAfter;
        while (true) {
            // The scan starts at the last op. seenNonMove records whether a non-type-8 op has been
            // passed, so type-8 ops already at the tail are skipped. For example, types [8, 1, 8]
            // give i = 0, because the trailing 8 has nothing after it.
            int index = list.size() - 1;
            boolean seenNonMove = false;
            int i = -1;
            // Find the last move op that is followed by a non-move op.
            while (true) {
                if (index < 0) {
                    break;
                } else if (list.get(index).a != 8) {
                    seenNonMove = true;
                    index--;
                } else if (!seenNonMove) {
                    index--;
                } else {
                    i = index;
                    break;
                }
            }
            // No type-8 op precedes a non-type-8 op, so every type-8 op already follows all the
            // others and the reorder is finished.
            if (i == -1) {
                return;
            }
            // next is in range because i is chosen only after a later non-type-8 op has been seen.
            int next = i + 1;
            j.b_2 moveOp = list.get(i);
            j.b_2 nextOp = list.get(next);
            switch (nextOp.a) {
                // Example for a type-1 op: a move with b=5, d=2 followed by type 1 at b=3, d=2.
                // offset becomes -1, moveOp.b becomes 7, moveOp.d stays 2 and nextOp.b becomes 2,
                // then the two ops change places.
                case 1:
                    // offset is -1 when the moved item lands before nextOp.b and +1 when it left
                    // from before nextOp.b. It is 0 when both or neither hold, which takes the
                    // move's shift out of nextOp.b.
                    int offset = 0;
                    if (moveOp.d < nextOp.b) {
                        offset = -1;
                    }
                    if (moveOp.b < nextOp.b) {
                        offset++;
                    }
                    // Move positions at or after the inserted span grow by its count d, because
                    // after the swap the move runs after the insert.
                    if (nextOp.b <= moveOp.b) {
                        moveOp.b += nextOp.d;
                    }
                    if (nextOp.b <= moveOp.d) {
                        moveOp.d += nextOp.d;
                    }
                    nextOp.b += offset;
                    list.set(i, nextOp);
                    list.set(next, moveOp);
                    break;
                // For a type-2 op, the span is adjusted for the move's d and then for its b, and
                // the move's positions are then reduced by the spans that precede them.
                case 2:
                    int start = moveOp.b;
                    int end = moveOp.d;
                    // backwards is true when the move goes to a lower or equal position, and it
                    // chooses strict or non-strict comparisons further down.
                    boolean backwards = start >= end;
                    // Example: a move with b=2, d=5 and type 2 at b=2, d=3 sets reverted. So does
                    // a move with b=5, d=2 and type 2 at b=3, d=3.
                    boolean reverted = start < end ? nextOp.b == start && nextOp.d == end - start : nextOp.b == end + 1 && nextOp.d == start - end;
                    // If the move's d lies before the span, the span starts one earlier. If d lies
                    // inside the span, the moved item is removed itself, so the span loses one
                    // item and the move op becomes a type-2 op at its b with d=1.
                    if (moveOp.d < nextOp.b) {
                        nextOp.b--;
                    } else if (moveOp.d < nextOp.b + nextOp.d) {
                        nextOp.d--;
                        moveOp.a = 2;
                        moveOp.d = 1;
                        // A span left with d of 0 is taken out of the list. The break then leaves
                        // the switch, and the next pass sees the rewritten op as type 2.
                        if (nextOp.d == 0) {
                            list.remove(next);
                            j helper = (j) this.a;
                            if (!helper.f) {
                                nextOp.c = null;
                                helper.a.a(nextOp);
                            }
                        }
                        break;
                    }
                    // Next the move's b is checked. At or before the span start, the span shifts
                    // up by one; past the span, nothing changes; inside it, the span is split at
                    // moveOp.b. Example: type 2 at b=1, d=5 with a move from b=3 gives extraRemove
                    // b=4, d=3, and nextOp.d becomes 2.
                    if (moveOp.b <= nextOp.b) {
                        nextOp.b++;
                        extraRemove = null;
                    } else if (moveOp.b >= nextOp.b + nextOp.d) {
                        extraRemove = null;
                    } else {
                        extraRemove = ((j) this.a).a(2, moveOp.b + 1, (nextOp.b + nextOp.d) - moveOp.b, null);
                        nextOp.d = moveOp.b - nextOp.b;
                    }
                    // The move and the type-2 op reduce to the type-2 op alone. It takes slot i,
                    // and the move op is dropped and passed to helper.a.a unless helper.f is set.
                    if (reverted) {
                        list.set(i, nextOp);
                        list.remove(next);
                        j helper = (j) this.a;
                        if (!helper.f) {
                            moveOp.c = null;
                            helper.a.a(moveOp);
                        }
                    } else {
                        // A backwards move compares with > and a forward move with >=, so a
                        // position equal to a span start is reduced only for a forward move.
                        if (backwards) {
                            if (extraRemove != null) {
                                if (moveOp.b > extraRemove.b) {
                                    moveOp.b -= extraRemove.d;
                                }
                                if (moveOp.d > extraRemove.b) {
                                    moveOp.d -= extraRemove.d;
                                }
                            }
                            if (moveOp.b > nextOp.b) {
                                moveOp.b -= nextOp.d;
                            }
                            if (moveOp.d > nextOp.b) {
                                moveOp.d -= nextOp.d;
                            }
                        } else {
                            if (extraRemove != null) {
                                if (moveOp.b >= extraRemove.b) {
                                    moveOp.b -= extraRemove.d;
                                }
                                if (moveOp.d >= extraRemove.b) {
                                    moveOp.d -= extraRemove.d;
                                }
                            }
                            if (moveOp.b >= nextOp.b) {
                                moveOp.b -= nextOp.d;
                            }
                            if (moveOp.d >= nextOp.b) {
                                moveOp.d -= nextOp.d;
                            }
                        }
                        list.set(i, nextOp);
                        // A move whose b and d have become equal does nothing, so it is dropped.
                        if (moveOp.b != moveOp.d) {
                            list.set(next, moveOp);
                        } else {
                            list.remove(next);
                        }
                        // extraRemove is inserted at i, ahead of nextOp, so both parts of the
                        // split span come before the move.
                        if (extraRemove != null) {
                            list.add(i, extraRemove);
                        }
                    }
                    break;
                // For a type-4 op, the span is split around the moved item and each piece keeps
                // payload c.
                case 4:
                    // If the move's d lies before the span, the span starts one earlier, and if d
                    // lies past the span nothing changes. If d lies inside, the span loses one
                    // item and splitBefore covers that item at moveOp.b, where it sat before the
                    // move.
                    if (moveOp.d < nextOp.b) {
                        nextOp.b--;
                        splitBefore = null;
                    } else if (moveOp.d >= nextOp.b + nextOp.d) {
                        splitBefore = null;
                    } else {
                        nextOp.d--;
                        splitBefore = ((j) this.a).a(4, moveOp.b, 1, nextOp.c);
                    }
                    // The move's b is handled as in case 2. Example: type 4 at b=1, d=5 with a
                    // move from b=3 gives splitAfter b=4, d=3, and nextOp.d becomes 2.
                    if (moveOp.b <= nextOp.b) {
                        nextOp.b++;
                        splitAfter = null;
                    } else if (moveOp.b >= nextOp.b + nextOp.d) {
                        splitAfter = null;
                    } else {
                        splitAfter = ((j) this.a).a(4, moveOp.b + 1, (nextOp.b + nextOp.d) - moveOp.b, nextOp.c);
                        nextOp.d = moveOp.b - nextOp.b;
                    }
                    // nextOp keeps slot i only while its d is above 0. Otherwise it is removed and
                    // passed to helper.a.a unless helper.f is set.
                    list.set(next, moveOp);
                    if (nextOp.d > 0) {
                        list.set(i, nextOp);
                    } else {
                        list.remove(i);
                        j helper = (j) this.a;
                        if (!helper.f) {
                            nextOp.c = null;
                            helper.a.a(nextOp);
                        }
                    }
                    // Both splits are inserted at i, which gives the final order splitAfter,
                    // splitBefore, nextOp, then the move op.
                    if (splitBefore != null) {
                        list.add(i, splitBefore);
                    }
                    if (splitAfter != null) {
                        list.add(i, splitAfter);
                    }
                    break;
            }
        }
    }
}
