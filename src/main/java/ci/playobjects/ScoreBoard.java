/*
 * Draws the in-game score board: a background sprite plus three numbers (score, remaining time,
 * remaining balls) built from per-digit textures in GameVars.numbers, indexed by each decimal
 * digit's value. The counters are static fields, so other code changes them directly and draw
 * shows whatever they hold at that frame. Every position depends on GameVars.left_orientation,
 * which mirrors the board 600 px to the left. resetScoreBoard restores the counters and the sprite
 * position for a new round.
 */
package ci.playobjects;

import ci.gameutils.GameVars;

import com.badlogic.gdx.graphics.g2d.Batch;

public class ScoreBoard {
    public static boolean hitintime=true;
    /**
     * Seconds shown by print_time; starts at GameVars.time_to_drag and resetScoreBoard puts it
     * back to that value.
     */
    public static int time=GameVars.time_to_drag;
    /**
     * Balls left, shown by drawRemainingBalls; negative values are clamped to 0 when drawn.
     */
    public static int no_of_balls=10;
    public static int Score=0;




    public ScoreBoard() {

            // Left orientation puts the sprite at x -60, otherwise at 540, with y 372 (124*3). The
            // 600 px gap is the same delta_x that draw subtracts from every digit, so the numbers
            // stay on the board.
            GameVars.scoreboardSprite.setPosition(GameVars.left_orientation ? -60 : 540, 124*3);

    }

    public void draw(Batch batch){

        GameVars.scoreboardSprite.draw(batch);

            // The three digit rows are drawn after the sprite so they sit on top of it, and each
            // gets delta_x 600 in left orientation or 0 otherwise.
            print_score(batch,GameVars.left_orientation?600:0);

            print_time(batch,GameVars.left_orientation?600:0);

            drawRemainingBalls(batch,GameVars.left_orientation?600:0);


    }

    private void drawRemainingBalls(Batch B,int delta_x){
        String num;
        // The clamp writes back to the shared static field, so a negative count becomes 0 for
        // every later reader as well.
        no_of_balls=no_of_balls<0?0:no_of_balls;
        num=Integer.toString(no_of_balls);
          switch (num.length()){
              // A single digit is padded with a leading zero, e.g. 7 draws "0" at x 705 and "7" at
              // x 720 (before delta_x), all at y 390.
              case 1:  B.draw(GameVars.numbers[0],705-delta_x,130*3);
                       B.draw(GameVars.numbers[Character.getNumericValue(num.charAt(0))],720-delta_x,130*3);    break;

              case 2:  B.draw(GameVars.numbers[Character.getNumericValue(num.charAt(0))],705-delta_x,130*3);
                       B.draw(GameVars.numbers[Character.getNumericValue(num.charAt(1))],720-delta_x,130*3);   break;
              // Three digits start 10 px further left with a 15 px step, so 100 fills x 695, 710
              // and 725.
              case 3: B.draw(GameVars.numbers[Character.getNumericValue(num.charAt(0))],695-delta_x,130*3);
                      B.draw(GameVars.numbers[Character.getNumericValue(num.charAt(1))],710-delta_x,130*3);
                      B.draw(GameVars.numbers[Character.getNumericValue(num.charAt(2))],725-delta_x,130*3);
                      break;
              // Counts of 1000 or more fall here: with assertions enabled this throws
              // AssertionError, otherwise no digits are drawn.
              default: assert(false);
          }

    }

    private void print_score(Batch b,int delta_x){
        String num;
        // The digits are 13 px apart, and the start x moves left as the string gets longer, e.g.
        // 42 draws at 660 and 673, while 1234 starts at 655. Five and six digits both start at
        // 650, and longer strings match no case and draw nothing.
        num=Integer.toString(Score);
         switch (num.length()){
             case 1: b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(0))],665-delta_x,427);
                     break;

             case 2: b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(0))],660-delta_x,427);
                     b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(1))],673-delta_x,427);
                     break;

             case 3: b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(0))],660-delta_x,427);
                      b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(1))],673-delta_x,427);
                      b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(2))],686-delta_x,427);
                      break;

             case 4: b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(0))],655-delta_x,427);
                     b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(1))],668-delta_x,427);
                     b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(2))],681-delta_x,427);
                     b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(3))],694-delta_x,427);
                     break;

             case 5: b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(0))],650-delta_x,427);
                     b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(1))],663-delta_x,427);
                     b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(2))],676-delta_x,427);
                     b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(3))],689-delta_x,427);
                     b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(4))],702-delta_x,427);
                     break;

             case 6: b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(0))],650-delta_x,427);
                     b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(1))],663-delta_x,427);
                     b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(2))],676-delta_x,427);
                     b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(3))],689-delta_x,427);
                     b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(4))],702-delta_x,427);
                     b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(5))],715-delta_x,427);
                     break;
         }
    }

    private void print_time(Batch b,int delta_x){
        String num;
        num=Integer.toString(time);
        // Only one or two characters are drawn: 5 becomes "05" at x 755 and 770, y 426. Longer
        // strings match no case and draw nothing.
        switch (num.length()){

             case 1: b.draw(GameVars.numbers[0],755-delta_x,142*3);
                    b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(0))],770-delta_x,142*3);
                    break;

             case 2: b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(0))],755-delta_x,142*3);
                    b.draw(GameVars.numbers[Character.getNumericValue(num.charAt(1))],770-delta_x,142*3);
                    break;
        }
    }


    /**
     * Call this before a new round. It sets the same sprite position as the constructor, so an
     * orientation change made since then takes effect.
     */
    public static void resetScoreBoard(){
        no_of_balls=10;
        time=GameVars.time_to_drag;
        Score=0;
        GameVars.scoreboardSprite.setPosition(GameVars.left_orientation ? -60 : 540, 124*3);
    }

}
