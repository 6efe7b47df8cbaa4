/*
 * Plans grid movement for a unit on GameProtocol.currentMap and turns the plan into per-frame
 * pixel offsets. findPath takes a target pixel and pulls a blocked target toward the start with
 * findNearestFree. It then runs a best-first search whose open set, closed set and parent links
 * live in three column-by-row arrays, walks the parent links back from the end, and appends scaled
 * byte vectors to the shared GameProtocol.finishedList. walkMoves reads that list to predict the
 * next tile, while stepVectors, stepVector, directionStep and sign handle packed 2-bit direction
 * codes. All tuning values are shared statics, and applyLargeMapProfile overwrites them for every
 * later search and sizeForKind result.
 */
package com.zendarel.game.resources;

import game.Character;
import game.Dimens;
import game.GameProtocol;
import game.Npc;
import game.Unit;
import map.MapLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 路径查找算法
 */
public final class PathFinder {
    /**
     * Kind codes compared by sizeForKind; they are public and not final, so reassigning one
     * changes which kind selects which size.
     */
    public static int TYPE_FIRST = 1;
    public static int TYPE_SECOND = 2;
    public static int TYPE_THIRD = 3;
    public static int TYPE_FOURTH = 4;
    public static int TYPE_FIFTH = 5;
    /**
     * Both costs feed heuristic: stepCost multiplies the Manhattan distance to the end and is also
     * the price of an orthogonal move, while diagonalCost is the price of a diagonal move.
     */
    private static byte stepCost = 48, diagonalCost = 68;
    /**
     * Width and height pairs handed out by sizeForKind, one pair per kind code; only the second
     * pair is public.
     */
    private static int typeFirstWidth = 6, typeFirstHeight = 4;
    public static int typeSecondWidth = 8, typeSecondHeight = 6;
    private static int typeThirdWidth = 12, typeThirdHeight = 8, typeFourthWidth = 16, typeFourthHeight = 12, typeFifthWidth = 24, typeFifthHeight = 16;

    // 大地图时，参数减为原来的1/2
    public static void applyLargeMapProfile() {
        // Writes fixed half values rather than dividing, so calling it more than once gives the
        // same result; when halfScale is false the current values are left untouched.
        if (Dimens.halfScale) {
            stepCost = 24;
            diagonalCost = 34;
            typeFirstWidth = 3;
            typeFirstHeight = 2;
            typeSecondWidth = 4;
            typeSecondHeight = 3;
            typeThirdWidth = 6;
            typeThirdHeight = 4;
            typeFourthWidth = 8;
            typeFourthHeight = 6;
            typeFifthWidth = 12;
            typeFifthHeight = 8;
        }
    }

    // 寻路
    public static void findPath(Character character, int x, int y) {
        // Coordinates at or below -999998 return before finishedList is cleared, so the path from
        // a previous call stays in place.
        if (character == null || x <= -999998 || y <= -999998) {
            return;
        }
        // Subtracting the layer offset puts the target in the same pixel space as character.pixelX
        // and pixelY, which every tile division below relies on.
        x = x - MapLayer.offsetX;
        y = y - MapLayer.offsetY;
        // 新寻路开始，清理上次数据
        GameProtocol.finishedList.clear();
        // 存放计算的结果
        List path = new ArrayList();
        if (character != null && GameProtocol.currentMap != null) {
            // The vectors built at the end use scaleX and scaleY as pixel lengths and cellW and
            // cellH as repeat counts, so setScale is run again when any of them is still zero.
            if (character.scaleX == 0 || character.scaleY == 0 || character.cellW == 0 || character.cellH == 0) {
                character.setScale(character.scale);
            }
            int fromPixelX = character.pixelX, fromPixelY = character.pixelY;
            // 不在地图范围内
            if (!isInBounds(fromPixelX, fromPixelY) || !isInBounds(x, y)) {
                // The list was just cleared and path is still empty, so an out-of-bounds start or
                // target leaves finishedList empty.
                GameProtocol.finishedList.addAll(path);
                return;
            }
            // findNearestFree receives the start as tile coordinates but the target as pixels, and
            // it answers in pixels; a null answer means its step limit ran out, and the original
            // target is kept.
            short[] posTemp = findNearestFree(fromPixelX / Dimens.tileSize(), fromPixelY / Dimens.tileSize(), x, y);
            if (posTemp != null) {
                x = posTemp[0];
                y = posTemp[1];
            }
            // 目标点为当前点
            int currentX = fromPixelX / Dimens.tileSize();
            int currentY = fromPixelY / Dimens.tileSize();
            // Worked example: with a tileSize() of 48, a target pixel of (250, 100) lands in end
            // cell (5, 2).
            int endX = x / Dimens.tileSize();
            int endY = y / Dimens.tileSize();
            // Give up without a path when the target is in the start cell, or when the end cell
            // is not passable (the same test findNearestFree stops on).
            if ((currentX == endX && currentY == endY) || !GameProtocol.currentMap.isPassable(endX, endY)) {
                return;
            }
            // 声明寻路数组，每个格子内是父节点xy坐标，格式[i][j]=(i_parent<<16 | j_parent);
            int[][] nodeArray = new int[GameProtocol.currentMap.mapColumns][GameProtocol.currentMap.mapRows];
            // 存放当前路径下每个格子的消耗值
            short[][] costMap = new short[GameProtocol.currentMap.mapColumns][GameProtocol.currentMap.mapRows];
            // 已经遍历的格子，每个格子内为当前格子的消耗值
            short[][] closedArray = new short[GameProtocol.currentMap.mapColumns][GameProtocol.currentMap.mapRows];
            // The start cell is opened with itself as parent, so its score is stepCost times its
            // Manhattan distance; start (2,3) with end (5,7) gives 7 × 48 = 336. Because start and
            // end differ here, that score is positive, which findMinCell needs in order to treat
            // the cell as open.
            short[] endPt = new short[]{(short) endX, (short) endY};
            // 计算起点消耗
            costMap[currentX][currentY] = heuristic(currentX, currentY, currentX, currentY, endX, endY);
            // 是否遍历到终点
            boolean foundEnd = false;
            // 当前格子
            short[] currPt = null;
            // 周围8个格子
            List nodes = new ArrayList();
            // 寻路次数，如果超过一定次数，那么认为寻不到这个路径，防止死循环
            int findCount = 0;
            // A positive costMap value means open with that score, a positive closedArray value
            // means closed with that score, and 0 in either means absent. Each round expands the
            // lowest open cell, and findMinCell rescans the whole grid to find it.
            do {
                currPt = findMinCell(costMap);
                // No open cell left: the loop ends with foundEnd still false and nothing is
                // written.
                if (currPt == null) {
                    break;
                }
                // 中心格子
                short currCost = costMap[currPt[0]][currPt[1]];
                // 消耗为0
                costMap[currPt[0]][currPt[1]] = 0;
                // 遍历到终点
                if (currPt != null && currPt.length == 2 && endPt.length == 2 && currPt[0] == endPt[0]
                        && currPt[1] == endPt[1]) {
                    // currPt is left on the end cell, which the back-walk below starts from.
                    foundEnd = true;
                    break;
                }
                // 已经遍历3000次，寻路失败
                if (++findCount >= 3000) {
                    // Hitting the cap leaves foundEnd false, so finishedList stays empty.
                    break;
                }
                if (currPt != null && currPt.length >= 2) {
                    // 初始化周围节点
                    nodes.clear();
                    // A diagonal neighbour is offered only when both orthogonal cells beside it
                    // are also walkable, so paths never cut a blocked corner. isWalkable is given
                    // the start cell, not currPt, as its reference cell.
                    if (isWalkable((short) (currPt[0] - 1), (short) (currPt[1] - 1), currentX, currentY, endX, endY)
                            && isWalkable(currPt[0], (short) (currPt[1] - 1), currentX, currentY, endX, endY)
                            && isWalkable((short) (currPt[0] - 1), currPt[1], currentX, currentY, endX, endY)) {
                        nodes.add(new short[]{(short) (currPt[0] - 1), (short) (currPt[1] - 1)});
                    }
                    if (isWalkable((short) (currPt[0] - 1), currPt[1], currentX, currentY, endX, endY)) {
                        nodes.add(new short[]{(short) (currPt[0] - 1), currPt[1]});
                    }
                    if (isWalkable((short) (currPt[0] - 1), (short) (currPt[1] + 1), currentX, currentY, endX, endY)
                            && isWalkable(currPt[0], (short) (currPt[1] + 1), currentX, currentY, endX, endY)
                            && isWalkable((short) (currPt[0] - 1), currPt[1], currentX, currentY, endX, endY)) {
                        nodes.add(new short[]{(short) (currPt[0] - 1), (short) (currPt[1] + 1)});
                    }
                    if (isWalkable(currPt[0], (short) (currPt[1] - 1), currentX, currentY, endX, endY)) {
                        nodes.add(new short[]{currPt[0], (short) (currPt[1] - 1)});
                    }
                    if (isWalkable(currPt[0], (short) (currPt[1] + 1), currentX, currentY, endX, endY)) {
                        nodes.add(new short[]{currPt[0], (short) (currPt[1] + 1)});
                    }
                    if (isWalkable((short) (currPt[0] + 1), (short) (currPt[1] - 1), currentX, currentY, endX, endY)
                            && isWalkable(currPt[0], (short) (currPt[1] - 1), currentX, currentY, endX, endY)
                            && isWalkable((short) (currPt[0] + 1), currPt[1], currentX, currentY, endX, endY)) {
                        nodes.add(new short[]{(short) (currPt[0] + 1), (short) (currPt[1] - 1)});
                    }
                    if (isWalkable((short) (currPt[0] + 1), currPt[1], currentX, currentY, endX, endY)) {
                        nodes.add(new short[]{(short) (currPt[0] + 1), currPt[1]});
                    }
                    if (isWalkable((short) (currPt[0] + 1), (short) (currPt[1] + 1), currentX, currentY, endX, endY)
                            && isWalkable(currPt[0], (short) (currPt[1] + 1), currentX, currentY, endX, endY)
                            && isWalkable((short) (currPt[0] + 1), currPt[1], currentX, currentY, endX, endY)) {
                        nodes.add(new short[]{(short) (currPt[0] + 1), (short) (currPt[1] + 1)});
                    }
                }
                // 没有可遍历的坐标
                if (nodes.size() == 0) {
                    // One expanded cell with no walkable neighbour ends the whole search without a
                    // path, instead of moving on to the next open cell.
                    break;
                }
                // 上一个坐标[i][j]的值=(i<<16|j)
                int currI = currPt[0];
                short currJ = currPt[1];
                // Masking j with 0xFFFF keeps a negative short from sign-extending into the i
                // half; cell (3, 5) packs to 0x00030005.
                int currIJ = (currI << 16) | (currJ & 0xFFFF);
                for (int i = 0; i < nodes.size(); i++) {
                    short[] node = (short[]) nodes.get(i);
                    // 周围格子消耗
                    short startToNode = heuristic(node[0], node[1], currPt[0], currPt[1], endPt[0], endPt[1]);
                    short preToNode = costMap[node[0]][node[1]];
                    // An open neighbour only has its score lowered and keeps its first parent; a
                    // closed neighbour with a better score is reopened and also keeps its parent;
                    // an untouched neighbour gets currPt as parent and is opened.
                    if (preToNode > 0) {
                        if (startToNode < preToNode) {
                            costMap[node[0]][node[1]] = startToNode;
                        }
                    } else {
                        preToNode = closedArray[node[0]][node[1]];
                        if (preToNode > 0) {
                            if (startToNode < preToNode) {
                                // 当前点更短,则采用当前点作为到该点路径。
                                closedArray[node[0]][node[1]] = 0;
                                costMap[node[0]][node[1]] = startToNode;
                            }
                        } else {
                            // 将当前点保存为父节点
                            nodeArray[node[0]][node[1]] = currIJ;
                            costMap[node[0]][node[1]] = startToNode;
                        }
                    }
                }
                // 已经遍历
                closedArray[currPt[0]][currPt[1]] = currCost;
            } while (true);
            // 在规定次数内完成寻路
            if (foundEnd) {
                // 将结果以 坐标的形式保存
                List finishedTemp = new ArrayList();
                // Parent links are followed back until a cell holds 0. The start never receives a
                // parent, so the walk ends there at the latest, and the start itself is not added.
                // In the for update, j is read from the packed value before i becomes parentI.
                // Example: end (5,5) ← (4,4) ← start (3,3) yields [(4,4), (5,5)].
                short[] rootPt = currPt;
                short i = rootPt[0];
                short parentI;
                for (short j = rootPt[1]; nodeArray[i][j] > 0; j = (short) ((nodeArray[i][j] >> 0) & 0xFFFF), i = parentI) {
                    // 将当前点放入队列头部，这样这个队列的最后一个点就是终点
                    finishedTemp.add(0, new short[]{i, j});
                    // 获取父节点
                    parentI = (short) ((nodeArray[i][j] >> 16) & 0xFFFF);
                }
                // 放入GameProtocol.finishedList，用于移动
                for (int k = 0; k < finishedTemp.size(); k++) {
                    short[] l = (short[]) finishedTemp.get(k);
                    if (l == null) {
                        path.clear();
                        break;
                    }

                    // currentX and currentY track the previous path cell, so dx and dy stay within
                    // -1..1. A straight step adds cellW copies of the direction times scaleX, and
                    // a diagonal step adds cellH copies of the direction times scaleY. For
                    // example, a step right with scaleX 8 and cellW 6 adds six {8, 0} vectors.
                    int dx = l[0] - currentX;
                    int dy = l[1] - currentY;
                    byte offsetX = (byte) (dx*character.scaleX);
                    byte offsetY = (byte) (dy*character.scaleX);
                    byte offsetX1 = (byte) (dx*character.scaleY);
                    byte offsetY1 = (byte) (dy*character.scaleY);
                    if (dx == 0 || dy == 0) {
                        for (int o = 0; o < character.cellW; o++)
                            path.add(new byte[]{(byte) (offsetX), (byte) (offsetY)});

                        currentX = l[0];
                        currentY = l[1];
                    } else {
                        // 斜线
                        int m1 = Math.abs(dx);
                        int m2 = Math.abs(dy);
                        // For a diagonal neighbour both magnitudes are 1, so every diagonal path
                        // step is handled here.
                        if (m1 == m2) {
                            if (dx != 0) {
                                for (int o = 0; o < character.cellH; o++)
                                        path.add(new byte[]{(byte) (offsetX1), (byte) (offsetY1)});

                                currentX = l[0];
                                currentY = l[1];
                            }
                        }
                    }
                }
            }
        }
        // An empty result adds nothing, leaving finishedList as it was cleared at the start of the
        // call.
        if (path.size() != 0) {
            GameProtocol.finishedList.addAll(path);
        }
    }

    /**
     * 计算一个格子的消耗值
     */
    private static short heuristic(int i, int j, int parentI, int parentJ, int endI, int endJ) {
        // The loop adds the Manhattan distance stepCost − 1 more times, giving stepCost ×
        // distance. The move from the parent then adds diagonalCost, stepCost or 0. Example: cell
        // (2,3), parent (1,3), end (5,7) gives 7 × 48 + 48 = 384. The total is narrowed to short,
        // so sums past 32767 wrap.
        int nodeCost = 0;
        nodeCost += Math.abs(endI - i) + Math.abs(endJ - j);
        for (int ci = 0; ci < stepCost - 1; ci++) {
            nodeCost += (Math.abs(endI - i) + Math.abs(endJ - j));
        }
        nodeCost += (parentI != i && parentJ != j) ? diagonalCost : parentI != i || parentJ != j ? stepCost : (byte) 0;
        return (short) nodeCost;
    }

    // 是否在地图范围内
    public static boolean isInBounds(int x, int y) {
        // Integer division truncates toward zero, so pixels from -(tileSize()-1) to -1 map to tile
        // 0 and count as inside; a null current map answers false.
        int i = x / Dimens.tileSize();
        int j = y / Dimens.tileSize();
        if (i >= 0 && j >= 0) {
            if (GameProtocol.currentMap == null) {
                return false;
            } else if (i < GameProtocol.currentMap.mapColumns && j < GameProtocol.currentMap.mapRows) {
                return true;
            }
        }
        return false;
    }

    // 两个格子是否相邻
    public static boolean isAdjacent(int currentX, int currentY, int nextX, int nextY) {
        // Compares each axis gap on its own, so diagonal neighbours and the same cell both count
        // as adjacent.
        if(Math.abs(nextX -currentX) > 1) {
            return false;
        } else if(Math.abs(nextY-currentY) > 1) {
            return false;
        }
        return true;
    }

    // 将方向字节列表转换为步行向量，每个字节的高4位和低4位各表示一组方向
    public static List stepVectors(Unit character, List directions) {
        // A null unit or an empty list yields null rather than an empty list, so callers must
        // handle both.
        if (character == null) {
            return null;
        }
        if (directions == null || directions.size() == 0) {
            return null;
        }
        List vectors = new ArrayList();
        for (int i = 0; i < directions.size(); i++) {
            Byte direction = (Byte) directions.get(i);
            if (direction == null) {
                continue;
            }
            byte value = direction;
            if (value == 0) {
                continue;
            }
            // Each byte holds two moves: bits 7-6 and 5-4 are the first move's x and y codes, and
            // bits 3-2 and 1-0 are the second's. In each code, 1 means no motion, 2 negative and 3
            // positive, the codes sign produces, while 0 drops the move. & 3 discards sign bits
            // from negative bytes. Example: 0x9B gives (2,1), -scaleX in x, then (2,3), diagonal
            // (-scaleY, +scaleY).
            int firstX = value >> 6 & 3;
            int firstY = value >> 4 & 3;
            int secondX = value >> 2 & 3;
            int secondY = value & 3;
            if (firstX > 0 && firstY > 0) {
                byte[] vector = stepVector(character, firstX, firstY);
                if (vector != null) {
                    vectors.add(vector);
                }
            }
            if (secondX > 0 && secondY > 0) {
                byte[] vector = stepVector(character, secondX, secondY);
                if (vector != null) {
                    vectors.add(vector);
                }
            }
        }
        return vectors;
    }

    // 获取对象的步行向量
    private static byte[] stepVector(Unit character, int v1, int v2) {
        if (character == null) {
            return null;
        } else {
            byte[] vector = null;
            if (character.scaleX == 0 || character.scaleY == 0 || character.cellW == 0 || character.cellH == 0) {
                character.setScale(character.scale);
            }
            // 两个方向都不为0时才计算
            if (v1 != 0 && v2 != 0) {
                // Codes (1,1) mean no motion and return null, as does any 0 code, so stepVectors
                // skips them. A straight move uses scaleX on its one axis, and a diagonal move
                // uses scaleY on both, the same split findPath and directionStep use.
                if (v1 != 1 || v2 != 1) {
                    vector = new byte[2];
                    // 有一个方向为1时，直线
                    if (v1 == 1 || v2 == 1) {
                        byte temp = 0;
                        // When v1 is above 1 it sets x and y keeps the default 0; otherwise x
                        // stays 0 and v2 sets y.
                        if (v1 > 1)
                            vector[temp] = (byte) (v1 == 2 ? -character.scaleX : character.scaleX);
                        else {
                            vector[temp] = 0;
                            temp = 1;
                            vector[temp] = (byte) (v2 == 2 ? -character.scaleX : character.scaleX);
                        }
                    } else {
                        // 两个方向都不为1时，斜线
                        vector[0] = (byte) (v1 == 2 ? -character.scaleY : character.scaleY);
                        vector[1] = (byte) (v2 == 2 ? -character.scaleY : character.scaleY);
                    }
                }
            }

            return vector;
        }
    }

    /**
     * Unknown kinds fall back to the third size. A fresh array is built each call; kind 2 gives
     * {8, 6}, or {4, 3} after the large-map profile.
     */
    public static int[] sizeForKind(int kind) {
        if (kind == TYPE_FIRST)
            return new int[]{typeFirstWidth, typeFirstHeight};
        else if (kind == TYPE_SECOND)
            return new int[]{typeSecondWidth, typeSecondHeight};
        else if (kind == TYPE_THIRD)
            return new int[]{typeThirdWidth, typeThirdHeight};
        else if (kind == TYPE_FOURTH)
            return new int[]{typeFourthWidth, typeFourthHeight};
        else if (kind == TYPE_FIFTH)
            return new int[]{typeFifthWidth, typeFifthHeight};
        else
            return new int[]{typeThirdWidth, typeThirdHeight};
    }

    /**
     * 根据给定计算出步行多少距离
     *
     * @param front 步长
     * @param pixX  对象xy坐标
     * @param pixY
     */
    public static int[] walkMoves(byte[] front, int pixX, int pixY) {
        // Returns the tile {i, j} the object reaches, or null when front is missing or short or
        // finishedList is null.
        if (front == null || front.length < 2 || GameProtocol.finishedList == null) {
            return null;
        }
        int currI = pixX / Dimens.tileSize();
        int currJ = pixY / Dimens.tileSize();
        // 行动滑动的距离
        if (GameProtocol.gameSlot > 0 && (front[0] != 0 || front[1] != 0)) {
            int findCount = 0;
            int i = currI;
            int j = currJ;
            while (true) {
                if (i == currI && j == currJ) {
                    pixX += front[0];
                    pixY += front[1];
                    // 不在地图范围内
                    if(!isInBounds(pixX, pixY)) {
                        return new int[]{i, j};
                    }
                    i = pixX / Dimens.tileSize();
                    j = pixY / Dimens.tileSize();
                } else
                    break;
                // 最多运算20次
                if (++findCount >= 20) {
                   break;
                }
            }

            return new int[]{i, j};
        } else {// 正常滑动距离
            // Here front is added once, then vectors from the head of finishedList are added one
            // by one, up to 20 or the list's length, stopping at the first tile change or on
            // leaving the map. With an empty list the start tile is returned without checking
            // where front alone lands.
            int i = currI;
            int j = currJ;
            pixX += front[0];
            pixY += front[1];
            int findCount = 0;
            while (findCount < 20 && (findCount <= (GameProtocol.finishedList.size() - 1))) {
                byte[] stepFront = (byte[]) GameProtocol.finishedList.get(findCount);
                // A null entry ends the walk at the last tile reached.
                if (stepFront == null) {
                    return new int[]{i, j};
                }
                pixX += stepFront[0];
                pixY += stepFront[1];
                // 不在地图范围内
                if(!isInBounds(pixX, pixY)) {
                    break;
                }
                i = pixX / Dimens.tileSize();
                j = pixY / Dimens.tileSize();
                // 如果格子改变，则停止
                if (i != currI || j != currJ)
                    break;

                findCount++;
            }

            return new int[]{i, j};
        }
    }

    /**
     * 在每个格子中查找出最小消耗
     *
     * @return 找到的坐标
     */
    private static short[] findMinCell(short[][] costArray) {
        // Reads costArray[0].length for every row, so the array must be rectangular. The start
        // value 999999999 exceeds any short, so the first positive cell always replaces it, and an
        // unchanged value means no cell is positive.
        if (costArray == null || costArray.length == 0) {
            return null;
        }

        // Cells holding 0 or less are empty. Ties keep the first cell found. If no cell is
        // positive, null is returned.
        int findCost = 999999999;
        short minI = 0;
        short minJ = 0;

        for (short i = 0; i < costArray.length; i++) {
            for (short j = 0; j < costArray[0].length; j++) {
                if (costArray[i][j] > 0) {
                    if (costArray[i][j] < findCost) {
                        minI = i;
                        minJ = j;
                        findCost = costArray[i][j];
                    }
                }
            }
        }

        if (findCost == 999999999)
            return null;
        return new short[]{minI, minJ};
    }

    /**
     * 当前格子是否可以遍历
     *
     * @param currentI 当前对象格子坐标
     * @param currentJ
     * @param i        目标格子
     * @param j
     */
    private static boolean isWalkable(int i, int j, int currentI, int currentJ, int destI, int destJ) {
        // Cells outside the grid are blocked. While currentMap2 is non-null, needsRefresh is set
        // and dirtyFlag is clear, every in-grid cell is walkable. Otherwise a building whose
        // canMove(true) is true blocks. An impassable reference cell makes every remaining cell
        // walkable; else the cell's own passability decides.
        if (i >= 0 && i < GameProtocol.currentMap.mapColumns) {
            if (j >= 0 && j < GameProtocol.currentMap.mapRows) {
                if (GameProtocol.currentMap == null) {
                    return false;
                } else if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.needsRefresh && !GameProtocol.dirtyFlag) {

                    return true;
                } else {
                    Npc building = GameProtocol.currentMap.findBuildingAtCell(i, j);
                    if (building != null && building.canMove(true)) {
                        return false;
                    } else if (GameProtocol.currentMap.isPassable(currentI, currentJ)) {
                        return GameProtocol.currentMap.isPassable(i, j);
                    } else {
                        return true;
                    }
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Codes 1 and 6 are -x and +x, and 4 and 5 are -y and +y, each scaleX long. Codes 2, 3, 7 and
     * 8 are the diagonals (-,-), (-,+), (+,-) and (+,+), with scaleY per axis. Any other code, or
     * a null currentMap2, returns null.
     */
    public static byte[] directionStep(int direction) {
        if (GameProtocol.currentMap2 == null) {
            return null;
        } else {
            if (GameProtocol.currentMap2.scaleX == 0 || GameProtocol.currentMap2.scaleY == 0 || GameProtocol.currentMap2.cellW == 0 || GameProtocol.currentMap2.cellH == 0) {
                GameProtocol.currentMap2.setScale(GameProtocol.currentMap2.scale);
            }

            switch (direction) {
                case 1:
                    return new byte[]{(byte) (GameProtocol.currentMap2.scaleX * -1), 0};
                case 2:
                    return new byte[]{(byte) (GameProtocol.currentMap2.scaleY * -1), (byte) (GameProtocol.currentMap2.scaleY * -1)};
                case 3:
                    return new byte[]{(byte) (GameProtocol.currentMap2.scaleY * -1), (byte) GameProtocol.currentMap2.scaleY};
                case 4:
                    return new byte[]{0, (byte) (GameProtocol.currentMap2.scaleX * -1)};
                case 5:
                    return new byte[]{0, (byte) GameProtocol.currentMap2.scaleX};
                case 6:
                    return new byte[]{(byte) GameProtocol.currentMap2.scaleX, 0};
                case 7:
                    return new byte[]{(byte) GameProtocol.currentMap2.scaleY, (byte) (GameProtocol.currentMap2.scaleY * -1)};
                case 8:
                    return new byte[]{(byte) GameProtocol.currentMap2.scaleY, (byte) GameProtocol.currentMap2.scaleY};
                default:
                    return null;
            }
        }
    }

    // 返回离x,y最近的可以移动的坐标
    private static short[] findNearestFree(int pixX, int pixY, int x, int y) {
        // pixX and pixY carry the start tile, not pixels, while x and y are the target in pixels.
        // The target point moves a quarter tile per round toward the start tile on each axis that
        // still differs, until its tile is passable or 20 rounds pass; a passable target returns
        // unchanged. Example with a tileSize() of 48: start tile (2,2) and blocked target tile
        // (6,2) move x by -12 per round.
        int scanI = x / Dimens.tileSize();
        int scanJ = y / Dimens.tileSize();
        int offsetX = 0;
        int offsetY = 0;

        if (pixX < scanI) {
            offsetX = -1;
        } else if (pixX > scanI) {
            offsetX = 1;
        }

        if (pixY < scanJ) {
            offsetY = -1;
        } else if (pixY > scanJ) {
            offsetY = 1;
        }

        int maxCount = 20;

        // When the target tile matches the start tile on both axes, both offsets are 0, so the
        // point cannot move and an impassable tile there exhausts the count.
        while (!GameProtocol.currentMap.isPassable(scanI, scanJ) && maxCount > 0) {
            x = x + ((Dimens.tileSize() >> 2) * offsetX);
            y = y + ((Dimens.tileSize() >> 2) * offsetY);
            scanI = x / Dimens.tileSize();
            scanJ = y / Dimens.tileSize();

            maxCount--;

            if (pixX < scanI) {
                offsetX = -1;
            } else if (pixX > scanI) {
                offsetX = 1;
            } else {
                offsetX = 0;
            }

            if (pixY < scanJ) {
                offsetY = -1;
            } else if (pixY > scanJ) {
                offsetY = 1;
            } else {
                offsetY = 0;
            }
        }

        if (maxCount > 0)
            return new short[]{(short) x, (short) y};
        else
            return null;
    }

    /**
     * Gives the axis codes that stepVectors decodes: 1 for 0, 2 for negative and 3 for positive,
     * so sign(-5) is 2.
     */
    public static byte sign(int x) {
        return x == 0 ? (byte) 1 : (x < 0 ? (byte) 2 : (byte) 3);
    }

}
