package com.mojang.brigadier;

import java.util.HashMap;

/** Stand-in for Brigadier's dispatcher and literal nodes. */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) node = node == null ? null : node.get(word);
        // An unknown or incomplete command throws IllegalArgumentException here, while Brigadier
        // throws CommandSyntaxException.
        if (node == null || node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source));
    }

    public static class LiteralArgumentBuilder<S> extends HashMap<String, LiteralArgumentBuilder<S>> {
        private final String literal;
        private Command<S> command;

        public LiteralArgumentBuilder(String literal) { this.literal = literal; }

        public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
            put(child.literal, child);
            return this;
        }

        public LiteralArgumentBuilder<S> executes(Command<S> command) {
            this.command = command;
            return this;
        }
    }

    public interface Command<S> {
        int run(CommandContext<S> context);
    }

    public record CommandContext<S>(S getSource) {}
}
