package com.quatalor.DesafioMatematico_lite;

import java.util.Random;

/**
 * Builds problems as int[7]: both operands, the answer, then four distinct options that contain
 * the answer exactly once.
 */
public final class ProblemGenerator {

    private Random random = new Random();
    private int p_firstOperand;
    private int p_secondOperand;
    private int p_thirdValue;
    private int p_product;
    /**
     * Shared by every buildOptions call. Each call overwrites it, so callers must copy the values
     * before the next call.
     */
    private int[] options = new int[4];

    /**
     * maxOperand must be at least 2, or nextInt(maxOperand / 2) throws IllegalArgumentException.
     * Operands fall in 1..maxOperand.
     */
    private int[] buildProblem(int opType, int maxOperand) {
        if (opType == 0) {
            // Choose a random operation: 1=+, 2=-, 3=x, 4=/
            opType = random.nextInt(4) + 1;
        }

        // First operand range: maxOperand
        this.p_firstOperand = random.nextInt(maxOperand) + 1;
        // Second operand range: maxOperand
        this.p_secondOperand = random.nextInt(maxOperand) + 1;
        // Third operand range: maxOperand/2
        this.p_thirdValue = random.nextInt(maxOperand / 2) + 1;

        int a = this.p_firstOperand;
        int b = this.p_secondOperand;
        // c receives the result in the switch below
        int c = this.p_thirdValue;

        switch (opType) {
            case 1:
                c = a + b;
                break;
            case 2:
                // The result may be negative, for example 3 - 7 gives -4.
                c = a - b;
                break;
            case 3:
                c = a * b;
                break;
            case 4:
                // For division, product = a * b, and the displayed
                // first operand becomes the product; displayed answer = a
                this.p_product = a * b;
                // Example: a=6, b=4 is shown as 24 / 4 with answer 6, so the quotient is always a
                // whole number.
                c = a;
                a = this.p_product;
                break;
            default:
                // An opType outside 1..4 gives answer 0, with options built around 0.
                c = 0;
                break;
        }

        // options_final is the shared options field. Its values are copied into output before
        // anything can overwrite them.
        int[] options_final = buildOptions(c);

        int[] output = new int[7];
        output[0] = a;
        output[1] = b;
        output[2] = c;
        output[3] = options_final[0];
        output[4] = options_final[1];
        output[5] = options_final[2];
        output[6] = options_final[3];
        return output;
    }

    /**
     * Puts correctAnswer at a random index 0..3. Each wrong option is the answer moved 1 to 5 up
     * or down.
     */
    final int[] buildOptions(int correctAnswer) {
        int[] incorrect = new int[3];
        int correctPosition = random.nextInt(4);

        for (int i = 0; i < 3; i++) {
            int sign = random.nextInt(2); // 0 = add, 1 = subtract
            int delta = random.nextInt(5) + 1; // offset 1..5
            int candidate;
            if (sign == 0) {
                candidate = correctAnswer + delta;
            } else {
                candidate = correctAnswer - delta;
            }

            // Ensure candidate is unique among already-generated incorrect options
            boolean duplicate = true;
            // A clash pushes the candidate further in its own direction, so it never reaches
            // correctAnswer. Example: answer 10, 12 already taken, candidate 12 becomes 13.
            while (duplicate) {
                duplicate = false;
                for (int k = 0; k < i; k++) {
                    if (incorrect[k] == candidate) {
                        duplicate = true;
                        break;
                    }
                }
                if (duplicate) {
                    if (sign == 0) {
                        candidate++;
                    } else {
                        candidate--;
                    }
                }
            }
            incorrect[i] = candidate;
        }

        // The three wrong values fill the remaining slots in the order they were generated.
        options[correctPosition] = correctAnswer;
        int incorrectIdx = 0;
        for (int j = 0; j < 4; j++) {
            if (j != correctPosition) {
                options[j] = incorrect[incorrectIdx];
                incorrectIdx++;
            }
        }
        // Returns the field itself, not a copy.
        return options;
    }

    /**
     * Generate an addition problem.
     * Returns int[7]: [op1, op2, answer, opt1, opt2, opt3, opt4]
     */
    public final int[] generateAddition(int maxOperand) {
        return this.buildProblem(1, maxOperand);
    }

    /**
     * Generate a subtraction problem.
     * Returns int[7]: [op1, op2, answer, opt1, opt2, opt3, opt4]
     */
    public final int[] generateSubtraction(int maxOperand) {
        return this.buildProblem(2, maxOperand);
    }

    /**
     * Generate a multiplication problem.
     * Returns int[7]: [op1, op2, answer, opt1, opt2, opt3, opt4]
     */
    public final int[] generateMultiplication(int maxOperand) {
        return this.buildProblem(3, maxOperand);
    }

    /**
     * Generate a division problem.
     * Returns int[7]: [op1, op2, answer, opt1, opt2, opt3, opt4]
     */
    public final int[] generateDivision(int maxOperand) {
        return this.buildProblem(4, maxOperand);
    }
}
